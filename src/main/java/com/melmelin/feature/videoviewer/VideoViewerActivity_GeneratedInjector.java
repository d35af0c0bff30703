/*
 * Declares the entry point through which a component injects a VideoViewerActivity.
 */
package com.melmelin.feature.videoviewer;

public interface VideoViewerActivity_GeneratedInjector {
  void injectVideoViewerActivity(VideoViewerActivity videoViewerActivity);
}
