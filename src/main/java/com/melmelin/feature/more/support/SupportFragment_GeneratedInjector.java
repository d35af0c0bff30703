/*
 * Declares a single injection entry point that takes a SupportFragment instance.
 */
package com.melmelin.feature.more.support;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
