/*
 * Creates a SetIntegrationUserUseCase from a user repository, a preferences repository, an
 * Analytics object and a SentryManager. The four providers are saved at construction, and each
 * get() call resolves them in that order, then calls newInstance to run the constructor, so every
 * call returns a new use case. LogInUseCase_Factory takes a provider of this use case, so its
 * get() reaches this factory when that provider is backed by it.
 */
package com.melmelin.domain.usecase;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.common.analytics.sentry.SentryManager;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetIntegrationUserUseCase_Factory implements Factory<SetIntegrationUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  // Analytics and SentryManager arrive through providers just like the repositories, so their
  // instances are whatever the supplied providers hand out.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SentryManager> sentryManagerProvider;

  public SetIntegrationUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<SentryManager> sentryManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sentryManagerProvider = sentryManagerProvider;
  }

  @Override
  public SetIntegrationUserUseCase get() {
    return newInstance(userRepositoryProvider.get(), preferencesRepositoryProvider.get(), analyticsProvider.get(), sentryManagerProvider.get());
  }

  public static SetIntegrationUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<SentryManager> sentryManagerProvider) {
    return new SetIntegrationUserUseCase_Factory(userRepositoryProvider, preferencesRepositoryProvider, analyticsProvider, sentryManagerProvider);
  }

  public static SetIntegrationUserUseCase newInstance(UserRepository userRepository,
      PreferencesRepository preferencesRepository, Analytics analytics,
      SentryManager sentryManager) {
    // Passes the four values in constructor order; nothing is checked for null.
    return new SetIntegrationUserUseCase(userRepository, preferencesRepository, analytics, sentryManager);
  }
}
