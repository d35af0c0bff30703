/*
 * Creates TemporarySubscriptionWorker objects from the run-time Context and WorkerParameters plus
 * three injected values: analytics, a subscription repository and a coroutine dispatcher. The
 * providers are kept unresolved until get, which pulls one value from each and delegates to
 * newInstance.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.domain.repository.SubscriptionRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TemporarySubscriptionWorker_Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Yields the dispatcher handed to the worker; which one it is depends on the binding behind this
   * provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TemporarySubscriptionWorker_Factory(Provider<Analytics> analyticsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public TemporarySubscriptionWorker get(Context appContext, WorkerParameters workerParams) {
    // Provider reads follow the constructor order of analytics, repository, then dispatcher. Each
    // call builds a new worker.
    return newInstance(appContext, workerParams, analyticsProvider.get(), subscriptionRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static TemporarySubscriptionWorker_Factory create(Provider<Analytics> analyticsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TemporarySubscriptionWorker_Factory(analyticsProvider, subscriptionRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable directly with already-resolved dependencies, bypassing the providers entirely. The
   * argument order must match the worker constructor.
   */
  public static TemporarySubscriptionWorker newInstance(Context appContext,
      WorkerParameters workerParams, Analytics analytics,
      SubscriptionRepository subscriptionRepository, CoroutineDispatcher ioDispatcher) {
    return new TemporarySubscriptionWorker(appContext, workerParams, analytics, subscriptionRepository, ioDispatcher);
  }
}
