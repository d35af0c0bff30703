/*
 * Declares the one method through which a component injects dependencies into an existing
 * LimitBottomSheetFragment.
 */
package com.melmelin.feature.limits;

public interface LimitBottomSheetFragment_GeneratedInjector {
  void injectLimitBottomSheetFragment(LimitBottomSheetFragment limitBottomSheetFragment);
}
