/*
 * Supplies WebViewPresenter objects to Dagger. get and newInstance each build a new presenter with
 * no dependencies, while create always returns the one shared factory kept in the holder class.
 */
package com.melmelin.feature.pet.petprofile.webview;

import dagger.internal.Factory;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  @Override
  public WebViewPresenter get() {
    return newInstance();
  }

  public static WebViewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewPresenter newInstance() {
    return new WebViewPresenter();
  }

  private static final class InstanceHolder {
    private static final WebViewPresenter_Factory INSTANCE = new WebViewPresenter_Factory();
  }
}
