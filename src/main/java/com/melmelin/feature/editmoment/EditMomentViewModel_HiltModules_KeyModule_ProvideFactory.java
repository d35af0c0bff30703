/*
 * Adapts KeyModule.provide() into a Dagger Factory. create() always returns the same instance, and
 * get() and provide() both yield the key string after rejecting null.
 */
package com.melmelin.feature.editmoment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditMomentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditMomentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws rather than letting a null key reach the key set.
    return Preconditions.checkNotNullFromProvides(EditMomentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditMomentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditMomentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
