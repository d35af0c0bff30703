/*
 * Builds CommunityPresenter objects for injection from four providers: a Navigator, an Android
 * Context, a GetEntriesDataRepository and a SearchTopicDataRepository. Get resolves each provider
 * in that order on every call and passes the results to newInstance, which calls the presenter
 * constructor. The constructor and static create only store the providers, so no dependency is
 * resolved before get runs and each get yields a new presenter.
 */
package com.melmelin.feature.community.topic;

import android.content.Context;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.entry.GetEntriesDataRepository;
import com.melmelin.base.network.repository.topic.SearchTopicDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPresenter_Factory implements Factory<CommunityPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetEntriesDataRepository> getEntriesDataRepositoryProvider;

  private final Provider<SearchTopicDataRepository> searchTopicDataRepositoryProvider;

  public CommunityPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<GetEntriesDataRepository> getEntriesDataRepositoryProvider,
      Provider<SearchTopicDataRepository> searchTopicDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.getEntriesDataRepositoryProvider = getEntriesDataRepositoryProvider;
    this.searchTopicDataRepositoryProvider = searchTopicDataRepositoryProvider;
  }

  @Override
  public CommunityPresenter get() {
    // Each provider is called once per get, so an unscoped provider gives every presenter its own
    // repository objects, and an exception from any provider leaves no presenter built.
    return newInstance(navigatorProvider.get(), contextProvider.get(), getEntriesDataRepositoryProvider.get(), searchTopicDataRepositoryProvider.get());
  }

  public static CommunityPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<GetEntriesDataRepository> getEntriesDataRepositoryProvider,
      Provider<SearchTopicDataRepository> searchTopicDataRepositoryProvider) {
    return new CommunityPresenter_Factory(navigatorProvider, contextProvider, getEntriesDataRepositoryProvider, searchTopicDataRepositoryProvider);
  }

  /**
   * Builds a presenter directly from dependencies already in hand, passing them unchanged and in
   * the same order to the constructor.
   */
  public static CommunityPresenter newInstance(Navigator navigator, Context context,
      GetEntriesDataRepository getEntriesDataRepository,
      SearchTopicDataRepository searchTopicDataRepository) {
    return new CommunityPresenter(navigator, context, getEntriesDataRepository, searchTopicDataRepository);
  }
}
