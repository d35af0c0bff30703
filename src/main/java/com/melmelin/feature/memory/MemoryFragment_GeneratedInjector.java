/*
 * Declares the one method a Hilt component implements to inject MemoryFragment.
 */
package com.melmelin.feature.memory;

public interface MemoryFragment_GeneratedInjector {
  void injectMemoryFragment(MemoryFragment memoryFragment);
}
