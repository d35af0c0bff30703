package com.melmelin;

/**
 * A component implementing this fills MainActivity's injected fields on request.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity activity);
}
