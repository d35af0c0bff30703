/*
 * Fills a LandingFragment's analytics and googleSignIn fields from two Providers kept since
 * construction. Each injectMembers call draws one value from every Provider and passes it to a
 * static setter that writes the field. The setters are public and static, so callers holding ready
 * values can skip the Providers.
 */
package com.melmelin.feature.onboarding.landing;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.integration.GoogleSignInImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GoogleSignInImpl> googleSignInProvider;

  public LandingFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<GoogleSignInImpl> googleSignInProvider) {
    this.analyticsProvider = analyticsProvider;
    this.googleSignInProvider = googleSignInProvider;
  }

  public static MembersInjector<LandingFragment> create(Provider<Analytics> analyticsProvider,
      Provider<GoogleSignInImpl> googleSignInProvider) {
    return new LandingFragment_MembersInjector(analyticsProvider, googleSignInProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // Analytics is resolved and written before googleSignIn is requested, so if the googleSignIn
    // Provider throws, the fragment is left with analytics set and googleSignIn untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectGoogleSignIn(instance, googleSignInProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.landing.LandingFragment.analytics")
  public static void injectAnalytics(LandingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.landing.LandingFragment.googleSignIn")
  public static void injectGoogleSignIn(LandingFragment instance, GoogleSignInImpl googleSignIn) {
    instance.googleSignIn = googleSignIn;
  }
}
