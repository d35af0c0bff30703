package com.melmelin;

/**
 * A component implementing this fills RoutingActivity's injected fields on request.
 */
public interface RoutingActivity_GeneratedInjector {
  void injectRoutingActivity(RoutingActivity activity);
}
