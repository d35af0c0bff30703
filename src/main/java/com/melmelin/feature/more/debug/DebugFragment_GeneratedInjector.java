/*
 * Declares the one method through which a DebugFragment instance receives its injected
 * dependencies.
 */
package com.melmelin.feature.more.debug;

public interface DebugFragment_GeneratedInjector {
  void injectDebugFragment(DebugFragment debugFragment);
}
