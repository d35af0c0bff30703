/*
 * Declares the method that supplies PermissionDeniedFragment with its injected dependencies.
 */
package com.melmelin.feature.permissiondenied;

public interface PermissionDeniedFragment_GeneratedInjector {
  void injectPermissionDeniedFragment(PermissionDeniedFragment permissionDeniedFragment);
}
