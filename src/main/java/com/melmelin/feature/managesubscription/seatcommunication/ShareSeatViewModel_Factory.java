/*
 * Builds ShareSeatViewModel instances from a SubscriptionRepository provider that is captured at
 * construction or through create. Each get call takes one repository from the provider and passes
 * it to newInstance, which constructs a new view model every time.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

import com.melmelin.domain.repository.SubscriptionRepository;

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
public final class ShareSeatViewModel_Factory implements Factory<ShareSeatViewModel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public ShareSeatViewModel_Factory(Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareSeatViewModel get() {
    // Whether successive view models share a repository depends on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ShareSeatViewModel_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new ShareSeatViewModel_Factory(repositoryProvider);
  }

  // Lets a caller build the view model directly from a repository it already holds.
  public static ShareSeatViewModel newInstance(SubscriptionRepository repository) {
    return new ShareSeatViewModel(repository);
  }
}
