/*
 * Declares the one method a component calls to inject a PaywallActivity.
 */
package com.melmelin.feature.paywall;

public interface PaywallActivity_GeneratedInjector {
  void injectPaywallActivity(PaywallActivity paywallActivity);
}
