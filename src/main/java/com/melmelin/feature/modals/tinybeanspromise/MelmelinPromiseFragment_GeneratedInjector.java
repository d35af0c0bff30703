package com.melmelin.feature.modals.tinybeanspromise;

/**
 * Hilt's component implements this to inject MelmelinPromiseFragment.
 */
public interface MelmelinPromiseFragment_GeneratedInjector {
  void injectMelmelinPromiseFragment(MelmelinPromiseFragment melmelinPromiseFragment);
}
