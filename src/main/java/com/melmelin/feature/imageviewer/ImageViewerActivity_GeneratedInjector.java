/*
 * Declares the single method through which a component injects an ImageViewerActivity.
 */
package com.melmelin.feature.imageviewer;

public interface ImageViewerActivity_GeneratedInjector {
  void injectImageViewerActivity(ImageViewerActivity activity);
}
