/*
 * Builds PetProfilePresenter instances for Dagger from five providers: navigator, session,
 * context, pet data repository and channel subscription repository. get() asks every provider for
 * a value and passes the five to newInstance, which calls the presenter's constructor, so each
 * get() returns a new presenter object. create and newInstance are static entry points that let
 * injection code build this factory or a presenter without calling a constructor here.
 */
package com.melmelin.feature.pet.petprofile;

import android.content.Context;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.addpet.GetPetsDataRepository;
import com.melmelin.base.network.repository.channel.GetChannelSubscriptionsDataRepository;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetProfilePresenter_Factory implements Factory<PetProfilePresenter> {
  /**
   * Providers are stored rather than resolved, so dependencies are looked up only when get() runs.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetPetsDataRepository> getPetsDataRepositoryProvider;

  private final Provider<GetChannelSubscriptionsDataRepository> getChannelSubscriptionsDataRepositoryProvider;

  public PetProfilePresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<Session> sessionProvider, Provider<Context> contextProvider,
      Provider<GetPetsDataRepository> getPetsDataRepositoryProvider,
      Provider<GetChannelSubscriptionsDataRepository> getChannelSubscriptionsDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.getPetsDataRepositoryProvider = getPetsDataRepositoryProvider;
    this.getChannelSubscriptionsDataRepositoryProvider = getChannelSubscriptionsDataRepositoryProvider;
  }

  @Override
  public PetProfilePresenter get() {
    // Every dependency is fetched anew on each call. What each provider returns, fresh or shared,
    // is decided by that provider.
    return newInstance(navigatorProvider.get(), sessionProvider.get(), contextProvider.get(), getPetsDataRepositoryProvider.get(), getChannelSubscriptionsDataRepositoryProvider.get());
  }

  public static PetProfilePresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Session> sessionProvider, Provider<Context> contextProvider,
      Provider<GetPetsDataRepository> getPetsDataRepositoryProvider,
      Provider<GetChannelSubscriptionsDataRepository> getChannelSubscriptionsDataRepositoryProvider) {
    return new PetProfilePresenter_Factory(navigatorProvider, sessionProvider, contextProvider, getPetsDataRepositoryProvider, getChannelSubscriptionsDataRepositoryProvider);
  }

  /**
   * Argument order must match the PetProfilePresenter constructor's parameter order: navigator,
   * session, context, then the two repositories.
   */
  public static PetProfilePresenter newInstance(Navigator navigator, Session session,
      Context context, GetPetsDataRepository getPetsDataRepository,
      GetChannelSubscriptionsDataRepository getChannelSubscriptionsDataRepository) {
    return new PetProfilePresenter(navigator, session, context, getPetsDataRepository, getChannelSubscriptionsDataRepository);
  }
}
