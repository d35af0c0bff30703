/*
 * Builds InviteManuallyViewModel instances for Hilt's view-model map. The constructor stores five
 * providers, and get pulls one value from each and passes them to newInstance, which calls the
 * view model's constructor. create is a static shorthand for the constructor. newInstance can be
 * called directly when the five dependencies are already in hand.
 */
package com.melmelin.feature.familyandfriends.invitemanually;

import com.melmelin.domain.repository.FollowerRepository;
import com.melmelin.domain.repository.OnboardingCardsRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.UserRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteManuallyViewModel_Factory implements Factory<InviteManuallyViewModel> {
  // The five provider fields are set once in the constructor, never replaced, and read only in
  // get.
  private final Provider<FollowerRepository> followerRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider;

  public InviteManuallyViewModel_Factory(Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider) {
    this.followerRepositoryProvider = followerRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.onboardingCardsRepositoryProvider = onboardingCardsRepositoryProvider;
  }

  @Override
  public InviteManuallyViewModel get() {
    // Each call asks every provider again, so whether two view models share a repository depends
    // on how the providers are scoped, not on this factory. The argument order must match the view
    // model constructor's parameter order.
    return newInstance(followerRepositoryProvider.get(), preferencesRepositoryProvider.get(), userRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), onboardingCardsRepositoryProvider.get());
  }

  // Same as calling the constructor, but returns the concrete factory type for callers that want a
  // static entry point.
  public static InviteManuallyViewModel_Factory create(
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider) {
    return new InviteManuallyViewModel_Factory(followerRepositoryProvider, preferencesRepositoryProvider, userRepositoryProvider, getIsAtLeastCohoUseCaseProvider, onboardingCardsRepositoryProvider);
  }

  // Does no null checks of its own; whatever it receives goes straight to the constructor.
  public static InviteManuallyViewModel newInstance(FollowerRepository followerRepository,
      PreferencesRepository preferencesRepository, UserRepository userRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      OnboardingCardsRepository onboardingCardsRepository) {
    return new InviteManuallyViewModel(followerRepository, preferencesRepository, userRepository, getIsAtLeastCohoUseCase, onboardingCardsRepository);
  }
}
