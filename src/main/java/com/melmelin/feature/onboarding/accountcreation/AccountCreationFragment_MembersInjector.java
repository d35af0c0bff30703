/*
 * Fills two fields of an AccountCreationFragment: a GoogleSignInImpl and an Analytics instance,
 * each from its own provider. injectMembers resolves both providers and delegates to one static
 * setter per field. The static setters can also be called on their own with values the caller
 * already has.
 */
package com.melmelin.feature.onboarding.accountcreation;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.integration.GoogleSignInImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCreationFragment_MembersInjector implements MembersInjector<AccountCreationFragment> {
  private final Provider<GoogleSignInImpl> googleSignInProvider;

  private final Provider<Analytics> analyticsProvider;

  public AccountCreationFragment_MembersInjector(Provider<GoogleSignInImpl> googleSignInProvider,
      Provider<Analytics> analyticsProvider) {
    this.googleSignInProvider = googleSignInProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AccountCreationFragment> create(
      Provider<GoogleSignInImpl> googleSignInProvider, Provider<Analytics> analyticsProvider) {
    return new AccountCreationFragment_MembersInjector(googleSignInProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AccountCreationFragment instance) {
    // Google sign-in is set before analytics. Each provider is queried once per call, so if the
    // sign-in provider throws, analytics is left unassigned.
    injectGoogleSignIn(instance, googleSignInProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a later call replaces the earlier value.
   */
  @InjectedFieldSignature("com.melmelin.feature.onboarding.accountcreation.AccountCreationFragment.googleSignIn")
  public static void injectGoogleSignIn(AccountCreationFragment instance,
      GoogleSignInImpl googleSignIn) {
    instance.googleSignIn = googleSignIn;
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.accountcreation.AccountCreationFragment.analytics")
  public static void injectAnalytics(AccountCreationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
