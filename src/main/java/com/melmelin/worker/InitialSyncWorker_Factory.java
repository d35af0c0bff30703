/*
 * Assembles InitialSyncWorker objects from the run-time Context and WorkerParameters together with
 * seven injected collaborators: an entries workers manager, journal and follower sync use cases,
 * limit and premium-status checks, analytics and an emotions repository. The constructor and
 * create only store the providers, and nothing is resolved until get runs. get pulls one value
 * from each provider and passes everything to newInstance, which calls the worker constructor.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.domain.repository.EmotionsRepository;
import com.melmelin.domain.usecase.CheckLimitsUseCase;
import com.melmelin.domain.usecase.CheckPremiumStatusUseCase;
import com.melmelin.domain.usecase.SyncFollowersUseCase;
import com.melmelin.domain.usecase.SyncJournalsUseCase;
import com.melmelin.sync.entries.GetEntriesWorkersManager;

import javax.inject.Provider;

/**
 * Does not implement Factory because the Context and WorkerParameters are known only when a worker
 * is requested, so get takes them as arguments.
 */
public final class InitialSyncWorker_Factory {
  private final Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider;

  private final Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider;

  private final Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider;

  private final Provider<CheckLimitsUseCase> checkLimitsUseCaseProvider;

  private final Provider<CheckPremiumStatusUseCase> checkPremiumStatusUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EmotionsRepository> emotionsRepositoryProvider;

  /**
   * The factory stores providers rather than values, so no collaborator is obtained until a worker
   * is actually built.
   */
  public InitialSyncWorker_Factory(Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider,
      Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider,
      Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider,
      Provider<CheckLimitsUseCase> checkLimitsUseCaseProvider,
      Provider<CheckPremiumStatusUseCase> checkPremiumStatusUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmotionsRepository> emotionsRepositoryProvider) {
    this.getEntriesWorkersManagerProvider = getEntriesWorkersManagerProvider;
    this.syncJournalsUseCaseProvider = syncJournalsUseCaseProvider;
    this.syncFollowersUseCaseProvider = syncFollowersUseCaseProvider;
    this.checkLimitsUseCaseProvider = checkLimitsUseCaseProvider;
    this.checkPremiumStatusUseCaseProvider = checkPremiumStatusUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.emotionsRepositoryProvider = emotionsRepositoryProvider;
  }

  public InitialSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // Each of the seven providers is called once per worker, in the same order as the constructor
    // parameters. If any provider throws, no worker is created.
    return newInstance(appContext, workerParams, getEntriesWorkersManagerProvider.get(), syncJournalsUseCaseProvider.get(), syncFollowersUseCaseProvider.get(), checkLimitsUseCaseProvider.get(), checkPremiumStatusUseCaseProvider.get(), analyticsProvider.get(), emotionsRepositoryProvider.get());
  }

  public static InitialSyncWorker_Factory create(
      Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider,
      Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider,
      Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider,
      Provider<CheckLimitsUseCase> checkLimitsUseCaseProvider,
      Provider<CheckPremiumStatusUseCase> checkPremiumStatusUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmotionsRepository> emotionsRepositoryProvider) {
    return new InitialSyncWorker_Factory(getEntriesWorkersManagerProvider, syncJournalsUseCaseProvider, syncFollowersUseCaseProvider, checkLimitsUseCaseProvider, checkPremiumStatusUseCaseProvider, analyticsProvider, emotionsRepositoryProvider);
  }

  /**
   * The parameter order mirrors the InitialSyncWorker constructor. Because all nine argument types
   * differ, a mismatch fails to compile rather than silently swapping values.
   */
  public static InitialSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      GetEntriesWorkersManager getEntriesWorkersManager, SyncJournalsUseCase syncJournalsUseCase,
      SyncFollowersUseCase syncFollowersUseCase, CheckLimitsUseCase checkLimitsUseCase,
      CheckPremiumStatusUseCase checkPremiumStatusUseCase, Analytics analytics,
      EmotionsRepository emotionsRepository) {
    return new InitialSyncWorker(appContext, workerParams, getEntriesWorkersManager, syncJournalsUseCase, syncFollowersUseCase, checkLimitsUseCase, checkPremiumStatusUseCase, analytics, emotionsRepository);
  }
}
