/*
 * Builds FeedOptionViewModel instances from a HomeFeedRepository provider and a FeedDao provider:
 * get takes one value from each and passes them to newInstance, which calls the view model's
 * constructor in that order.
 */
package com.melmelin.feature.feed.ui;

import com.melmelin.data.database.dao.FeedDao;
import com.melmelin.domain.repository.HomeFeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedOptionViewModel_Factory implements Factory<FeedOptionViewModel> {
  private final Provider<HomeFeedRepository> feedRepositoryProvider;

  private final Provider<FeedDao> feedDaoProvider;

  public FeedOptionViewModel_Factory(Provider<HomeFeedRepository> feedRepositoryProvider,
      Provider<FeedDao> feedDaoProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.feedDaoProvider = feedDaoProvider;
  }

  @Override
  public FeedOptionViewModel get() {
    // The providers are queried on every call, and the repository comes first to match the
    // constructor's first parameter.
    return newInstance(feedRepositoryProvider.get(), feedDaoProvider.get());
  }

  public static FeedOptionViewModel_Factory create(
      Provider<HomeFeedRepository> feedRepositoryProvider, Provider<FeedDao> feedDaoProvider) {
    return new FeedOptionViewModel_Factory(feedRepositoryProvider, feedDaoProvider);
  }

  public static FeedOptionViewModel newInstance(HomeFeedRepository feedRepository,
      FeedDao feedDao) {
    // No checks are made here; both arguments go straight to the constructor.
    return new FeedOptionViewModel(feedRepository, feedDao);
  }
}
