/*
 * Declares the one method through which a component injects dependencies into an existing
 * ManageSubscriberFragment.
 */
package com.melmelin.feature.managesubscription.managesubscriber;

public interface ManageSubscriberFragment_GeneratedInjector {
  void injectManageSubscriberFragment(ManageSubscriberFragment manageSubscriberFragment);
}
