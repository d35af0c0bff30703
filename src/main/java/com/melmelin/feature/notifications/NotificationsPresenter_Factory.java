/*
 * Builds NotificationsPresenter objects for Dagger from an Android Context provider and an
 * UpdateUserDataRepository provider. get() resolves both providers and passes the values to
 * newInstance, which calls the constructor with the context first. create() only stores the
 * providers, and nothing is resolved until get() runs.
 */
package com.melmelin.feature.notifications;

import android.content.Context;

import com.melmelin.base.network.repository.topic.UpdateUserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider;

  public NotificationsPresenter_Factory(Provider<Context> contextProvider,
      Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.updateUserDataRepositoryProvider = updateUserDataRepositoryProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Every call reads both providers and builds a new presenter. Which Context arrives depends on
    // what the Context provider is bound to.
    return newInstance(contextProvider.get(), updateUserDataRepositoryProvider.get());
  }

  public static NotificationsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider) {
    return new NotificationsPresenter_Factory(contextProvider, updateUserDataRepositoryProvider);
  }

  /**
   * Being static, it builds a presenter from values already in hand, without creating the factory.
   */
  public static NotificationsPresenter newInstance(Context context,
      UpdateUserDataRepository updateUserDataRepository) {
    return new NotificationsPresenter(context, updateUserDataRepository);
  }
}
