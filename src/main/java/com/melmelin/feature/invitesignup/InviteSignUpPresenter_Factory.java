/*
 * Builds InviteSignUpPresenter objects for Dagger from three providers: a Navigator, an
 * UpdateUserDataRepository and an AuthenticateDataRepository. get() takes one value from each
 * provider and passes them to newInstance, which calls the presenter constructor in that same
 * order. create() only stores the providers, and nothing is resolved until get() runs.
 */
package com.melmelin.feature.invitesignup;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.auth.AuthenticateDataRepository;
import com.melmelin.base.network.repository.topic.UpdateUserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class InviteSignUpPresenter_Factory implements Factory<InviteSignUpPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider;

  private final Provider<AuthenticateDataRepository> authenticateDataRepositoryProvider;

  public InviteSignUpPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider,
      Provider<AuthenticateDataRepository> authenticateDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.updateUserDataRepositoryProvider = updateUserDataRepositoryProvider;
    this.authenticateDataRepositoryProvider = authenticateDataRepositoryProvider;
  }

  @Override
  public InviteSignUpPresenter get() {
    // Every call reads all three providers and builds a new presenter, so any sharing has to come
    // from whatever holds this factory.
    return newInstance(navigatorProvider.get(), updateUserDataRepositoryProvider.get(), authenticateDataRepositoryProvider.get());
  }

  public static InviteSignUpPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider,
      Provider<AuthenticateDataRepository> authenticateDataRepositoryProvider) {
    return new InviteSignUpPresenter_Factory(navigatorProvider, updateUserDataRepositoryProvider, authenticateDataRepositoryProvider);
  }

  /**
   * Being static, it builds a presenter from values already in hand with no factory instance. The
   * arguments reach the constructor in the order given.
   */
  public static InviteSignUpPresenter newInstance(Navigator navigator,
      UpdateUserDataRepository updateUserDataRepository,
      AuthenticateDataRepository authenticateDataRepository) {
    return new InviteSignUpPresenter(navigator, updateUserDataRepository, authenticateDataRepository);
  }
}
