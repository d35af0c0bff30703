/*
 * Declares the one method through which a DebugUserFragment instance receives its injected
 * dependencies.
 */
package com.melmelin.feature.more.debug.debuguser;

public interface DebugUserFragment_GeneratedInjector {
  void injectDebugUserFragment(DebugUserFragment debugUserFragment);
}
