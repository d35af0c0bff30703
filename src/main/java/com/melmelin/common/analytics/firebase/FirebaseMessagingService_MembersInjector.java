/*
 * Fills the three injected fields of an existing FirebaseMessagingService: session repository,
 * notification utilities and background sync worker manager. injectMembers resolves each provider
 * once per call and passes the result to a static setter that writes the field directly. Those
 * setters can also be called on their own to set a single field.
 */
package com.melmelin.common.analytics.firebase;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.domain.repository.SessionRepository;
import com.melmelin.util.NotificationUtils;
import com.melmelin.worker.BackgroundSyncWorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  /**
   * Stored as a provider so the repository is only looked up when injectMembers runs, not when
   * this injector is created.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<BackgroundSyncWorkerManager> backgroundSyncWorkerManagerProvider;

  public FirebaseMessagingService_MembersInjector(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<BackgroundSyncWorkerManager> backgroundSyncWorkerManagerProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.backgroundSyncWorkerManagerProvider = backgroundSyncWorkerManagerProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<BackgroundSyncWorkerManager> backgroundSyncWorkerManagerProvider) {
    return new FirebaseMessagingService_MembersInjector(sessionRepositoryProvider, notificationUtilsProvider, backgroundSyncWorkerManagerProvider);
  }

  /**
   * Resolves the three providers in a fixed order: session repository, notification utilities,
   * then the sync worker manager. A second call on the same service replaces all three references
   * with fresh provider results.
   */
  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectBackgroundSyncWorkerManager(instance, backgroundSyncWorkerManagerProvider.get());
  }

  /**
   * The annotation string must match the field written below; both need updating together if the
   * field in FirebaseMessagingService is renamed.
   */
  @InjectedFieldSignature("com.melmelin.common.analytics.firebase.FirebaseMessagingService.sessionRepository")
  public static void injectSessionRepository(FirebaseMessagingService instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  @InjectedFieldSignature("com.melmelin.common.analytics.firebase.FirebaseMessagingService.notificationUtils")
  public static void injectNotificationUtils(FirebaseMessagingService instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  /**
   * Like the other setters, this assigns whatever it receives without checking, so a null argument
   * leaves the field null.
   */
  @InjectedFieldSignature("com.melmelin.common.analytics.firebase.FirebaseMessagingService.backgroundSyncWorkerManager")
  public static void injectBackgroundSyncWorkerManager(FirebaseMessagingService instance,
      BackgroundSyncWorkerManager backgroundSyncWorkerManager) {
    instance.backgroundSyncWorkerManager = backgroundSyncWorkerManager;
  }
}
