/*
 * Declares the method that supplies AddMomentFragment with its injected dependencies.
 */
package com.melmelin.feature.uploadmoment;

public interface AddMomentFragment_GeneratedInjector {
  void injectAddMomentFragment(AddMomentFragment addMomentFragment);
}
