/*
 * Builds SignUpPresenter objects for Dagger from five providers: the navigator and the
 * repositories for sign-up, login, authentication and journal listing. The factory keeps only the
 * providers. get asks each provider for a value on every call and passes all five to newInstance,
 * which calls the presenter constructor. create wraps the public constructor, and newInstance lets
 * callers that already hold the five objects skip the providers.
 */
package com.melmelin.feature.signup;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.auth.AuthenticateDataRepository;
import com.melmelin.base.network.repository.auth.LoginDataRepository;
import com.melmelin.base.network.repository.auth.SignUpDataRepository;
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  /**
   * Dependencies are held as providers rather than values, so nothing is resolved until get runs.
   * Whether a provider returns the same object each time depends on how it was bound.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SignUpDataRepository> signUpDataRepositoryProvider;

  private final Provider<LoginDataRepository> loginDataRepositoryProvider;

  private final Provider<AuthenticateDataRepository> authenticateDataRepositoryProvider;

  private final Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider;

  public SignUpPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<SignUpDataRepository> signUpDataRepositoryProvider,
      Provider<LoginDataRepository> loginDataRepositoryProvider,
      Provider<AuthenticateDataRepository> authenticateDataRepositoryProvider,
      Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.signUpDataRepositoryProvider = signUpDataRepositoryProvider;
    this.loginDataRepositoryProvider = loginDataRepositoryProvider;
    this.authenticateDataRepositoryProvider = authenticateDataRepositoryProvider;
    this.getJournalsDataRepositoryProvider = getJournalsDataRepositoryProvider;
  }

  @Override
  public SignUpPresenter get() {
    // The providers are read from left to right, navigator first, so any work a provider does on
    // lookup happens in that order.
    return newInstance(navigatorProvider.get(), signUpDataRepositoryProvider.get(), loginDataRepositoryProvider.get(), authenticateDataRepositoryProvider.get(), getJournalsDataRepositoryProvider.get());
  }

  public static SignUpPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<SignUpDataRepository> signUpDataRepositoryProvider,
      Provider<LoginDataRepository> loginDataRepositoryProvider,
      Provider<AuthenticateDataRepository> authenticateDataRepositoryProvider,
      Provider<GetJournalsDataRepository> getJournalsDataRepositoryProvider) {
    return new SignUpPresenter_Factory(navigatorProvider, signUpDataRepositoryProvider, loginDataRepositoryProvider, authenticateDataRepositoryProvider, getJournalsDataRepositoryProvider);
  }

  public static SignUpPresenter newInstance(Navigator navigator,
      SignUpDataRepository signUpDataRepository, LoginDataRepository loginDataRepository,
      AuthenticateDataRepository authenticateDataRepository,
      GetJournalsDataRepository getJournalsDataRepository) {
    // The arguments are passed in constructor order. The five types are all different, so a
    // swapped argument would not compile.
    return new SignUpPresenter(navigator, signUpDataRepository, loginDataRepository, authenticateDataRepository, getJournalsDataRepository);
  }
}
