/*
 * Builds FeedViewModel instances for Hilt's view-model map from six providers. The constructor
 * stores the providers, and get pulls one value from each and hands them to newInstance, which
 * calls the view model constructor. create wraps the constructor, and newInstance lets callers
 * skip the providers when they already hold the dependencies.
 */
package com.melmelin.feature.feed.ui;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.HomeFeedRepository;
import com.melmelin.domain.repository.OnboardingCardsRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.usecase.user.GetIsJournalOwnerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  // The six provider fields are fixed after construction and read only in get.
  private final Provider<HomeFeedRepository> feedRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GetIsJournalOwnerUseCase> getIsJournalOwnerUseCaseProvider;

  private final Provider<EntryRepository> entriesRepositoryProvider;

  private final Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider;

  public FeedViewModel_Factory(Provider<HomeFeedRepository> feedRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetIsJournalOwnerUseCase> getIsJournalOwnerUseCaseProvider,
      Provider<EntryRepository> entriesRepositoryProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.getIsJournalOwnerUseCaseProvider = getIsJournalOwnerUseCaseProvider;
    this.entriesRepositoryProvider = entriesRepositoryProvider;
    this.onboardingCardsRepositoryProvider = onboardingCardsRepositoryProvider;
  }

  @Override
  public FeedViewModel get() {
    // Each call resolves every provider again, so whether repository instances are shared or new
    // depends on the providers' scopes. The argument order must match the FeedViewModel
    // constructor's parameters.
    return newInstance(feedRepositoryProvider.get(), preferencesRepositoryProvider.get(), subscriptionRepositoryProvider.get(), getIsJournalOwnerUseCaseProvider.get(), entriesRepositoryProvider.get(), onboardingCardsRepositoryProvider.get());
  }

  // Static equivalent of the constructor, taking the same six providers in the same order.
  public static FeedViewModel_Factory create(
      Provider<HomeFeedRepository> feedRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetIsJournalOwnerUseCase> getIsJournalOwnerUseCaseProvider,
      Provider<EntryRepository> entriesRepositoryProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider) {
    return new FeedViewModel_Factory(feedRepositoryProvider, preferencesRepositoryProvider, subscriptionRepositoryProvider, getIsJournalOwnerUseCaseProvider, entriesRepositoryProvider, onboardingCardsRepositoryProvider);
  }

  // Passes its arguments through unchanged, with no null checks, so a null dependency reaches the
  // view model as it is.
  public static FeedViewModel newInstance(HomeFeedRepository feedRepository,
      PreferencesRepository preferencesRepository,
      SubscriptionRepository subscriptionRepository,
      GetIsJournalOwnerUseCase getIsJournalOwnerUseCase, EntryRepository entriesRepository,
      OnboardingCardsRepository onboardingCardsRepository) {
    return new FeedViewModel(feedRepository, preferencesRepository, subscriptionRepository, getIsJournalOwnerUseCase, entriesRepository, onboardingCardsRepository);
  }
}
