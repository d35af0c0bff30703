/*
 * Fills the presenter field of a WebViewFragment that already exists, so the fragment receives its
 * WebViewPresenter instead of building it. injectMembers asks the provider for a presenter on
 * every call and passes it to injectPresenter, which writes the field.
 */
package com.melmelin.feature.pet.petprofile.webview;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<WebViewPresenter> presenterProvider;

  public WebViewFragment_MembersInjector(Provider<WebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<WebViewPresenter> presenterProvider) {
    return new WebViewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.pet.petprofile.webview.WebViewFragment.presenter")
  public static void injectPresenter(WebViewFragment instance, WebViewPresenter presenter) {
    // This is a direct field write, so the presenter field must not be private and must be
    // reachable from this package.
    instance.presenter = presenter;
  }
}
