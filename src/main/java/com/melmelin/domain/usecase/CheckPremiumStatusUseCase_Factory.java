/*
 * Builds the premium status use case from subscription, preferences and user repositories. The
 * three providers are stored at construction and queried only inside get(), which calls them in
 * constructor order and hands the results to newInstance. Each call therefore yields a new use
 * case, while sharing of the repositories themselves is decided by the providers supplied.
 */
package com.melmelin.domain.usecase;

import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckPremiumStatusUseCase_Factory implements Factory<CheckPremiumStatusUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // A provider passed as null is stored as is, and the failure surfaces only when get()
  // dereferences it.
  public CheckPremiumStatusUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckPremiumStatusUseCase get() {
    return newInstance(subscriptionRepositoryProvider.get(), preferencesRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static CheckPremiumStatusUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckPremiumStatusUseCase_Factory(subscriptionRepositoryProvider, preferencesRepositoryProvider, userRepositoryProvider);
  }

  public static CheckPremiumStatusUseCase newInstance(
      SubscriptionRepository subscriptionRepository, PreferencesRepository preferencesRepository,
      UserRepository userRepository) {
    // Direct construction path used by get(), and open to callers that already hold all three
    // repositories.
    return new CheckPremiumStatusUseCase(subscriptionRepository, preferencesRepository, userRepository);
  }
}
