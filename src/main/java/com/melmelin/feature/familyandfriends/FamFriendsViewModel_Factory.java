/*
 * Builds FamFriendsViewModel instances for Dagger from seven providers: six repositories and the
 * saved state handle. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() asks each provider for a value and passes all seven to newInstance,
 * the single place here that calls the ViewModel constructor. So if a dependency cannot be built,
 * the failure shows up when a ViewModel is requested, not when the factory is made.
 */
package com.melmelin.feature.familyandfriends;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.ChildRepository;
import com.melmelin.domain.repository.FollowerRepository;
import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.OnboardingCardsRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can produce any number of ViewModels, each
 * from freshly queried providers.
 */
public final class FamFriendsViewModel_Factory implements Factory<FamFriendsViewModel> {
  private final Provider<FollowerRepository> followerRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public FamFriendsViewModel_Factory(Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.followerRepositoryProvider = followerRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.onboardingCardsRepositoryProvider = onboardingCardsRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public FamFriendsViewModel get() {
    // The seven values are fetched in this order: follower, preferences, child, journal, user,
    // onboarding cards, saved state. That is also the constructor's parameter order. Any
    // dependency added to the ViewModel needs a field, a constructor parameter, a create()
    // parameter and an entry here.
    return newInstance(followerRepositoryProvider.get(), preferencesRepositoryProvider.get(), childRepositoryProvider.get(), journalRepositoryProvider.get(), userRepositoryProvider.get(), onboardingCardsRepositoryProvider.get(), savedStateProvider.get());
  }

  public static FamFriendsViewModel_Factory create(
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new FamFriendsViewModel_Factory(followerRepositoryProvider, preferencesRepositoryProvider, childRepositoryProvider, journalRepositoryProvider, userRepositoryProvider, onboardingCardsRepositoryProvider, savedStateProvider);
  }

  /**
   * Accepts already resolved dependencies, so the ViewModel can be built without providers. Its
   * signature has to stay in step with the FamFriendsViewModel constructor.
   */
  public static FamFriendsViewModel newInstance(FollowerRepository followerRepository,
      PreferencesRepository preferencesRepository, ChildRepository childRepository,
      JournalRepository journalRepository, UserRepository userRepository,
      OnboardingCardsRepository onboardingCardsRepository, SavedStateHandle savedState) {
    return new FamFriendsViewModel(followerRepository, preferencesRepository, childRepository, journalRepository, userRepository, onboardingCardsRepository, savedState);
  }
}
