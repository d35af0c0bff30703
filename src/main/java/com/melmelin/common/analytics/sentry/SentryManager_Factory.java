/*
 * Builds SentryManager objects for Dagger from an Android Context and a PreferencesRepository. The
 * constructor only stores the two providers. get resolves both and hands them to newInstance,
 * which callers that already hold the objects can also use directly.
 */
package com.melmelin.common.analytics.sentry;

import android.content.Context;

import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentryManager_Factory implements Factory<SentryManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SentryManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SentryManager get() {
    // Both providers are queried anew on each call. Their order matches SentryManager's
    // constructor parameters (context first, then repository).
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static SentryManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SentryManager_Factory(contextProvider, preferencesRepositoryProvider);
  }

  public static SentryManager newInstance(Context context,
      PreferencesRepository preferencesRepository) {
    return new SentryManager(context, preferencesRepository);
  }
}
