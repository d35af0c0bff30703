/*
 * Builds ActivityViewModel instances from three repository providers. The constructor and create
 * only store the providers; get pulls one instance from each and passes them to newInstance, which
 * calls the view model constructor. The providers are the only state kept, so each get call
 * constructs a new view model.
 */
package com.melmelin.feature.activity;

import com.melmelin.domain.repository.ActivityRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public ActivityViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ActivityViewModel get() {
    // Argument order matches newInstance and the ActivityViewModel constructor: preferences,
    // activity, then subscription repository, and the providers are queried in that order.
    return newInstance(preferencesRepositoryProvider.get(), activityRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static ActivityViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ActivityViewModel_Factory(preferencesRepositoryProvider, activityRepositoryProvider, subscriptionRepositoryProvider);
  }

  // Static so callers already holding the three repositories can build the view model without
  // wrapping them in providers.
  public static ActivityViewModel newInstance(PreferencesRepository preferencesRepository,
      ActivityRepository activityRepository, SubscriptionRepository subscriptionRepository) {
    return new ActivityViewModel(preferencesRepository, activityRepository, subscriptionRepository);
  }
}
