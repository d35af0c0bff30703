/*
 * Declares the single injection method for FirebaseMessagingService.
 */
package com.melmelin.common.analytics.firebase;

public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
