/*
 * Declares the one hook through which Hilt fills an EditMomentFragment's injected members.
 */
package com.melmelin.feature.editmoment;

public interface EditMomentFragment_GeneratedInjector {
  void injectEditMomentFragment(EditMomentFragment editMomentFragment);
}
