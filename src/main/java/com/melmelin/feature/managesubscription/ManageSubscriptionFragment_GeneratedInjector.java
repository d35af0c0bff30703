/*
 * Declares the one method through which a component injects dependencies into an existing
 * ManageSubscriptionFragment.
 */
package com.melmelin.feature.managesubscription;

public interface ManageSubscriptionFragment_GeneratedInjector {
  void injectManageSubscriptionFragment(ManageSubscriptionFragment manageSubscriptionFragment);
}
