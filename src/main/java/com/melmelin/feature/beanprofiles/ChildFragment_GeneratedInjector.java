/*
 * Component entry point through which a ChildFragment receives its field injections.
 */
package com.melmelin.feature.beanprofiles;

public interface ChildFragment_GeneratedInjector {
  void injectChildFragment(ChildFragment childFragment);
}
