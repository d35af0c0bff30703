/*
 * Fills a JoinUsFragment's analytics and googleSignIn fields from two Providers that are stored at
 * construction. injectMembers asks each Provider for a value on every call and hands it to the
 * matching static setter, analytics first and googleSignIn second. The static setters can also be
 * called on their own with values that are already at hand, bypassing the Providers.
 */
package com.melmelin.feature.onboarding.accountcreation.join;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.integration.GoogleSignInImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinUsFragment_MembersInjector implements MembersInjector<JoinUsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GoogleSignInImpl> googleSignInProvider;

  public JoinUsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<GoogleSignInImpl> googleSignInProvider) {
    this.analyticsProvider = analyticsProvider;
    this.googleSignInProvider = googleSignInProvider;
  }

  public static MembersInjector<JoinUsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<GoogleSignInImpl> googleSignInProvider) {
    return new JoinUsFragment_MembersInjector(analyticsProvider, googleSignInProvider);
  }

  @Override
  public void injectMembers(JoinUsFragment instance) {
    // Values are fetched only at injection time, so the Provider decides whether this fragment
    // shares an instance with others; if this get() throws, neither field is set.
    injectAnalytics(instance, analyticsProvider.get());
    injectGoogleSignIn(instance, googleSignInProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.accountcreation.join.JoinUsFragment.analytics")
  public static void injectAnalytics(JoinUsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.accountcreation.join.JoinUsFragment.googleSignIn")
  public static void injectGoogleSignIn(JoinUsFragment instance, GoogleSignInImpl googleSignIn) {
    instance.googleSignIn = googleSignIn;
  }
}
