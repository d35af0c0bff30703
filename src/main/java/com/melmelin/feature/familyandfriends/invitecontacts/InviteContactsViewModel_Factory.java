/*
 * Builds InviteContactsViewModel instances for Dagger from seven dependencies: four repositories,
 * two DAOs and one use case. The constructor stores one provider per dependency, and get() reads
 * each provider once and passes the results to newInstance. newInstance calls the view model
 * constructor. The argument order is fixed as follower repository, preferences, user, follower
 * DAO, invitee DAO, use case, then onboarding cards, and it must match that constructor in every
 * method here. Nothing beyond the providers is held.
 */
package com.melmelin.feature.familyandfriends.invitecontacts;

import com.melmelin.data.database.dao.FollowerDao;
import com.melmelin.data.database.dao.InviteeDao;
import com.melmelin.domain.repository.FollowerRepository;
import com.melmelin.domain.repository.OnboardingCardsRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.UserRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteContactsViewModel_Factory implements Factory<InviteContactsViewModel> {
  private final Provider<FollowerRepository> followerRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Both DAO providers come from the data layer's database package, while the other five
   * dependencies come from the domain package.
   */
  private final Provider<FollowerDao> followerDaoProvider;

  private final Provider<InviteeDao> inviteeDaoProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider;

  public InviteContactsViewModel_Factory(Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<FollowerDao> followerDaoProvider,
      Provider<InviteeDao> inviteeDaoProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider) {
    this.followerRepositoryProvider = followerRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.followerDaoProvider = followerDaoProvider;
    this.inviteeDaoProvider = inviteeDaoProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.onboardingCardsRepositoryProvider = onboardingCardsRepositoryProvider;
  }

  @Override
  public InviteContactsViewModel get() {
    // Providers are read in constructor order, and each call builds a new view model. If one
    // throws, later providers are not read and no view model is created; for example, a failure in
    // userRepositoryProvider leaves both DAOs, the use case and the onboarding repository unread.
    // Sharing of a dependency between view models depends on each provider's scope.
    return newInstance(followerRepositoryProvider.get(), preferencesRepositoryProvider.get(), userRepositoryProvider.get(), followerDaoProvider.get(), inviteeDaoProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), onboardingCardsRepositoryProvider.get());
  }

  /**
   * Static entry that only stores the seven providers, so nothing is resolved until get() is
   * called.
   */
  public static InviteContactsViewModel_Factory create(
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<FollowerDao> followerDaoProvider,
      Provider<InviteeDao> inviteeDaoProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider) {
    return new InviteContactsViewModel_Factory(followerRepositoryProvider, preferencesRepositoryProvider, userRepositoryProvider, followerDaoProvider, inviteeDaoProvider, getIsAtLeastCohoUseCaseProvider, onboardingCardsRepositoryProvider);
  }

  /**
   * Lets callers pass already resolved values instead of providers. It adds no checks, so a null
   * argument reaches the view model constructor unchanged.
   */
  public static InviteContactsViewModel newInstance(FollowerRepository followerRepository,
      PreferencesRepository preferencesRepository, UserRepository userRepository,
      FollowerDao followerDao, InviteeDao inviteeDao,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      OnboardingCardsRepository onboardingCardsRepository) {
    return new InviteContactsViewModel(followerRepository, preferencesRepository, userRepository, followerDao, inviteeDao, getIsAtLeastCohoUseCase, onboardingCardsRepository);
  }
}
