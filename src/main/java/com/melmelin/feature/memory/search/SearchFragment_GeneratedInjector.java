/*
 * Declares the single method a component implements to fill SearchFragment's injected fields.
 */
package com.melmelin.feature.memory.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
