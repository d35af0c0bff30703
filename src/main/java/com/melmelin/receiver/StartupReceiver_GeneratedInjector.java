/*
 * Declares the entry point through which a component injects a StartupReceiver.
 */
package com.melmelin.receiver;

public interface StartupReceiver_GeneratedInjector {
  void injectStartupReceiver(StartupReceiver startupReceiver);
}
