/*
 * Declares the entry point through which a component injects a UserFeedbackFragment.
 */
package com.melmelin.feature.userfeedback;

public interface UserFeedbackFragment_GeneratedInjector {
  void injectUserFeedbackFragment(UserFeedbackFragment userFeedbackFragment);
}
