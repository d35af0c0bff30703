/*
 * Builds MatchInvitePresenter objects for Dagger from a Navigator provider and a
 * GetJournalsDataRepository provider. get() resolves both providers and forwards the values to
 * newInstance, which calls the constructor with the navigator first. create() only stores the
 * providers.
 */
package com.melmelin.feature.matchinvite;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MatchInvitePresenter_Factory implements Factory<MatchInvitePresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider;

  public MatchInvitePresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.getJournalsDataRepositoryProvider = getJournalsDataRepositoryProvider;
  }

  @Override
  public MatchInvitePresenter get() {
    // A new presenter comes out of every call, so any sharing has to come from whatever holds this
    // factory.
    return newInstance(navigatorProvider.get(), getJournalsDataRepositoryProvider.get());
  }

  public static MatchInvitePresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider) {
    return new MatchInvitePresenter_Factory(navigatorProvider, getJournalsDataRepositoryProvider);
  }

  /**
   * Being static, it builds a presenter from values already in hand, without creating the factory.
   */
  public static MatchInvitePresenter newInstance(Navigator navigator,
      GetJournalsDataRepository getJournalsDataRepository) {
    return new MatchInvitePresenter(navigator, getJournalsDataRepository);
  }
}
