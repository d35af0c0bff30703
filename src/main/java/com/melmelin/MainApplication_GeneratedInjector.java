package com.melmelin;

/**
 * A component implements this to fill the application's injected fields.
 */
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication application);
}
