/*
 * Builds ShareSubscriptionViewModel instances from three repositories: preferences, subscription
 * and user. Providers for all three are captured once, through the constructor or the equivalent
 * create method. Each get call reads one value from every provider and forwards them to
 * newInstance, which constructs a new view model each time. Callers that already hold the
 * repositories can use newInstance directly.
 */
package com.melmelin.feature.managesubscription.sharesubscription;

import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ShareSubscriptionViewModel_Factory implements Factory<ShareSubscriptionViewModel> {
  // Each of the three provider fields is final and set only by the constructor.
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShareSubscriptionViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShareSubscriptionViewModel get() {
    // The providers are read in the same order as the view model's constructor parameters:
    // preferences, subscription, then user. The argument order here must match that constructor.
    return newInstance(preferencesRepositoryProvider.get(), subscriptionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ShareSubscriptionViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ShareSubscriptionViewModel_Factory(preferencesRepositoryProvider, subscriptionRepositoryProvider, userRepositoryProvider);
  }

  // Passes the three repositories straight to the constructor in the same order, doing no checks
  // of its own.
  public static ShareSubscriptionViewModel newInstance(PreferencesRepository preferencesRepository,
      SubscriptionRepository subscriptionRepository, UserRepository userRepository) {
    return new ShareSubscriptionViewModel(preferencesRepository, subscriptionRepository, userRepository);
  }
}
