/*
 * Supplies PetMilestoneAdapter objects to Dagger. get and newInstance each build a new adapter
 * that takes no dependencies, while create always returns the one shared factory kept in the
 * holder class.
 */
package com.melmelin.feature.pet.petprofile.adapter;

import dagger.internal.Factory;

public final class PetMilestoneAdapter_Factory implements Factory<PetMilestoneAdapter> {
  @Override
  public PetMilestoneAdapter get() {
    return newInstance();
  }

  public static PetMilestoneAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PetMilestoneAdapter newInstance() {
    return new PetMilestoneAdapter();
  }

  private static final class InstanceHolder {
    private static final PetMilestoneAdapter_Factory INSTANCE = new PetMilestoneAdapter_Factory();
  }
}
