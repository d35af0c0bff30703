/*
 * Declares the one method through which a component injects dependencies into an existing
 * ManageSubConfirmationFragment.
 */
package com.melmelin.feature.managesubscription.managesubscriber;

public interface ManageSubConfirmationFragment_GeneratedInjector {
  void injectManageSubConfirmationFragment(
      ManageSubConfirmationFragment manageSubConfirmationFragment);
}
