/*
 * Gives Dagger the reminder view model's key string by calling KeyModule.provide and failing on a
 * null result. The factory keeps no state, so create always hands out one shared instance. That
 * instance is created when the holder class is first accessed.
 */
package com.melmelin.feature.more.reminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoreReminderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MoreReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
