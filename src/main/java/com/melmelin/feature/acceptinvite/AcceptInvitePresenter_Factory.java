/*
 * Builds AcceptInvitePresenter instances from three providers: a Navigator, an
 * AcceptInviteDataRepository and a GetJournalsDataRepository. The constructor and create only
 * store the providers, so nothing is resolved until get() runs. get() then pulls one value from
 * each provider and passes them through newInstance to the presenter constructor. newInstance can
 * also be called directly with dependencies that are already resolved, which skips the providers
 * altogether.
 */
package com.melmelin.feature.acceptinvite;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository;
import com.melmelin.base.network.repository.onboarding.AcceptInviteDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptInvitePresenter_Factory implements Factory<AcceptInvitePresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AcceptInviteDataRepository> acceptInviteDataRepositoryProvider;

  private final Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider;

  public AcceptInvitePresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<AcceptInviteDataRepository> acceptInviteDataRepositoryProvider,
      Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.acceptInviteDataRepositoryProvider = acceptInviteDataRepositoryProvider;
    this.getJournalsDataRepositoryProvider = getJournalsDataRepositoryProvider;
  }

  @Override
  public AcceptInvitePresenter get() {
    // All three providers are queried again on every call, in constructor-argument order, so
    // unscoped bindings give fresh dependencies and always a new presenter.
    return newInstance(navigatorProvider.get(), acceptInviteDataRepositoryProvider.get(), getJournalsDataRepositoryProvider.get());
  }

  public static AcceptInvitePresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<AcceptInviteDataRepository> acceptInviteDataRepositoryProvider,
      Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider) {
    return new AcceptInvitePresenter_Factory(navigatorProvider, acceptInviteDataRepositoryProvider, getJournalsDataRepositoryProvider);
  }

  public static AcceptInvitePresenter newInstance(Navigator navigator,
      AcceptInviteDataRepository acceptInviteDataRepository,
      GetJournalsDataRepository getJournalsDataRepository) {
    return new AcceptInvitePresenter(navigator, acceptInviteDataRepository, getJournalsDataRepository);
  }
}
