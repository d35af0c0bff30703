/*
 * Supplies UploadBatchWorkerManager objects through Dagger's Factory interface. Each manager is
 * built from a Context, the preferences and pending-upload repositories, and an Analytics
 * instance. The four providers are stored at construction and read only in get. get forwards their
 * current values to newInstance, which is the one path to the manager's constructor.
 */
package com.melmelin.worker;

import android.content.Context;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.domain.repository.PendingUploadRepository;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadBatchWorkerManager_Factory implements Factory<UploadBatchWorkerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public UploadBatchWorkerManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call constructs a new manager. If one shared instance is wanted, that has to come from
   * how the caller wraps this factory, not from this method.
   */
  @Override
  public UploadBatchWorkerManager get() {
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), pendingUploadRepositoryProvider.get(), analyticsProvider.get());
  }

  public static UploadBatchWorkerManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new UploadBatchWorkerManager_Factory(contextProvider, preferencesRepositoryProvider, pendingUploadRepositoryProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a manager without going
   * through providers.
   */
  public static UploadBatchWorkerManager newInstance(Context context,
      PreferencesRepository preferencesRepository, PendingUploadRepository pendingUploadRepository,
      Analytics analytics) {
    return new UploadBatchWorkerManager(context, preferencesRepository, pendingUploadRepository, analytics);
  }
}
