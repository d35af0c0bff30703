/*
 * Creates the limits-checking use case from a subscription repository and a preferences
 * repository. Each is resolved from its provider only when get() is called. Every get() call
 * builds a separate use case, and newInstance offers the same construction to callers that already
 * hold both repositories.
 */
package com.melmelin.domain.usecase;

import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckLimitsUseCase_Factory implements Factory<CheckLimitsUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public CheckLimitsUseCase_Factory(Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public CheckLimitsUseCase get() {
    // The subscription repository is requested before the preferences repository, the same order
    // as the constructor parameters.
    return newInstance(subscriptionRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  // Only stores the two providers; nothing is resolved until get().
  public static CheckLimitsUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new CheckLimitsUseCase_Factory(subscriptionRepositoryProvider, preferencesRepositoryProvider);
  }

  public static CheckLimitsUseCase newInstance(SubscriptionRepository subscriptionRepository,
      PreferencesRepository preferencesRepository) {
    return new CheckLimitsUseCase(subscriptionRepository, preferencesRepository);
  }
}
