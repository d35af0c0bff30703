/*
 * Fills a LoginFragment's googleSignIn and analytics fields from two Providers kept since
 * construction. injectMembers fetches one value per Provider on each call and hands it to a static
 * setter that writes the field. The setters can also be called alone with values the caller
 * already has.
 */
package com.melmelin.feature.onboarding.login;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.integration.GoogleSignInImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<GoogleSignInImpl> googleSignInProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoginFragment_MembersInjector(Provider<GoogleSignInImpl> googleSignInProvider,
      Provider<Analytics> analyticsProvider) {
    this.googleSignInProvider = googleSignInProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<GoogleSignInImpl> googleSignInProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoginFragment_MembersInjector(googleSignInProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Unlike the landing and join injectors, googleSignIn is resolved first here; if the analytics
    // Provider then throws, googleSignIn stays assigned and analytics does not.
    injectGoogleSignIn(instance, googleSignInProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.login.LoginFragment.googleSignIn")
  public static void injectGoogleSignIn(LoginFragment instance, GoogleSignInImpl googleSignIn) {
    instance.googleSignIn = googleSignIn;
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.login.LoginFragment.analytics")
  public static void injectAnalytics(LoginFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
