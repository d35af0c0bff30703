/*
 * Supplies PetTypeAdapter objects, which need no dependencies. create returns one shared factory,
 * held lazily in InstanceHolder, while get and newInstance make a new adapter on every call.
 */
package com.melmelin.feature.pet.addpet.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PetTypeAdapter_Factory implements Factory<PetTypeAdapter> {
  @Override
  public PetTypeAdapter get() {
    return newInstance();
  }

  public static PetTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PetTypeAdapter newInstance() {
    return new PetTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final PetTypeAdapter_Factory INSTANCE = new PetTypeAdapter_Factory();
  }
}
