/*
 * Offers the view model key string from KeyModule.provide() as a Dagger Factory of String. create
 * hands out one shared instance, and both get() and the static provide() return the same checked
 * string.
 */
package com.melmelin.feature.userfeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UserFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when this holder class is first initialized, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final UserFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
