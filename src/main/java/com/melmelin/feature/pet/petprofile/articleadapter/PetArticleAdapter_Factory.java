/*
 * Supplies PetArticleAdapter objects to Dagger. get and newInstance each build a new adapter that
 * takes no dependencies, while create always returns the one shared factory kept in the holder
 * class.
 */
package com.melmelin.feature.pet.petprofile.articleadapter;

import dagger.internal.Factory;

public final class PetArticleAdapter_Factory implements Factory<PetArticleAdapter> {
  @Override
  public PetArticleAdapter get() {
    return newInstance();
  }

  public static PetArticleAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PetArticleAdapter newInstance() {
    return new PetArticleAdapter();
  }

  private static final class InstanceHolder {
    private static final PetArticleAdapter_Factory INSTANCE = new PetArticleAdapter_Factory();
  }
}
