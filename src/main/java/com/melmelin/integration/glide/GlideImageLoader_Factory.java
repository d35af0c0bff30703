/*
 * Builds GlideImageLoader objects for Dagger from a Context provider. The provider is read again
 * on every get() call, and each call returns a new loader; create only wraps the provider.
 */
package com.melmelin.integration.glide;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideImageLoader_Factory implements Factory<GlideImageLoader> {
  private final Provider<Context> contextProvider;

  public GlideImageLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideImageLoader get() {
    return newInstance(contextProvider.get());
  }

  public static GlideImageLoader_Factory create(Provider<Context> contextProvider) {
    return new GlideImageLoader_Factory(contextProvider);
  }

  /**
   * Builds a loader directly from a Context the caller already holds.
   */
  public static GlideImageLoader newInstance(Context context) {
    return new GlideImageLoader(context);
  }
}
