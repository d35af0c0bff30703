/*
 * Fills the analytics field of a ShareSubscriptionFragment using an Analytics Provider that is
 * held from construction. The instance method injectMembers fetches a value from that provider on
 * every call and delegates the assignment to the static injectAnalytics. Callers that already have
 * an Analytics can call that static method directly.
 */
package com.melmelin.feature.managesubscription.sharesubscription;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ShareSubscriptionFragment_MembersInjector implements MembersInjector<ShareSubscriptionFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ShareSubscriptionFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ShareSubscriptionFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ShareSubscriptionFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ShareSubscriptionFragment instance) {
    // A new get call is made on each injection, so the provider's scope decides whether fragments
    // share one Analytics.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.managesubscription.sharesubscription.ShareSubscriptionFragment.analytics")
  public static void injectAnalytics(ShareSubscriptionFragment instance, Analytics analytics) {
    // The assignment is direct, so the field cannot be private. The value is stored exactly as
    // passed, even when it is null.
    instance.analytics = analytics;
  }
}
