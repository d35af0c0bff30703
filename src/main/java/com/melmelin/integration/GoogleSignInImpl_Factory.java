/*
 * Builds GoogleSignInImpl objects for Dagger from a provider of a String client id and a provider
 * of a Context. The constructor and create only store the providers. Each get() call fetches both
 * values again and passes them to newInstance; nothing is cached between calls.
 */
package com.melmelin.integration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSignInImpl_Factory implements Factory<GoogleSignInImpl> {
  private final Provider<String> clientIdProvider;

  private final Provider<Context> contextProvider;

  public GoogleSignInImpl_Factory(Provider<String> clientIdProvider,
      Provider<Context> contextProvider) {
    this.clientIdProvider = clientIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInImpl get() {
    // The argument order must match the GoogleSignInImpl constructor: client id first, then
    // context.
    return newInstance(clientIdProvider.get(), contextProvider.get());
  }

  public static GoogleSignInImpl_Factory create(Provider<String> clientIdProvider,
      Provider<Context> contextProvider) {
    return new GoogleSignInImpl_Factory(clientIdProvider, contextProvider);
  }

  public static GoogleSignInImpl newInstance(String clientId, Context context) {
    return new GoogleSignInImpl(clientId, context);
  }
}
