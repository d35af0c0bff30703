/*
 * Provides UploadEntryWorkerManager objects through Dagger's Factory interface. Each manager is
 * built from a Context, the preferences and pending-upload repositories, a UserDao and an
 * Analytics instance. Providers are captured once at construction and read only inside get, which
 * passes their current values to newInstance.
 */
package com.melmelin.worker;

import android.content.Context;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.data.database.dao.UserDao;
import com.melmelin.domain.repository.PendingUploadRepository;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadEntryWorkerManager_Factory implements Factory<UploadEntryWorkerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  /**
   * This is the only dependency this factory has beyond those of UploadBatchWorkerManager_Factory.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<Analytics> analyticsProvider;

  public UploadEntryWorkerManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<UserDao> userDaoProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Constructs a new manager on every call. Keeping one shared instance would have to come from
   * how the caller wraps this factory.
   */
  @Override
  public UploadEntryWorkerManager get() {
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), pendingUploadRepositoryProvider.get(), userDaoProvider.get(), analyticsProvider.get());
  }

  public static UploadEntryWorkerManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<UserDao> userDaoProvider, Provider<Analytics> analyticsProvider) {
    return new UploadEntryWorkerManager_Factory(contextProvider, preferencesRepositoryProvider, pendingUploadRepositoryProvider, userDaoProvider, analyticsProvider);
  }

  /**
   * Parameter order mirrors the manager constructor. All five types differ, so a misordered call
   * fails to compile rather than passing a wrong dependency.
   */
  public static UploadEntryWorkerManager newInstance(Context context,
      PreferencesRepository preferencesRepository, PendingUploadRepository pendingUploadRepository,
      UserDao userDao, Analytics analytics) {
    return new UploadEntryWorkerManager(context, preferencesRepository, pendingUploadRepository, userDao, analytics);
  }
}
