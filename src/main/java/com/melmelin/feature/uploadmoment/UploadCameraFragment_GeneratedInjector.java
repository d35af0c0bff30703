/*
 * Declares the method that supplies UploadCameraFragment with its injected dependencies.
 */
package com.melmelin.feature.uploadmoment;

public interface UploadCameraFragment_GeneratedInjector {
  void injectUploadCameraFragment(UploadCameraFragment uploadCameraFragment);
}
