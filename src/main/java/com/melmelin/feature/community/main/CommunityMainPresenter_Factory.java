/*
 * Builds CommunityMainPresenter instances from six providers: a Navigator, an Android Context, a
 * Session, and repositories for topics, entries and public-username checks. The constructor and
 * create only keep the providers. get() resolves one value from each, in constructor order, and
 * forwards them through newInstance to the presenter constructor. newInstance takes dependencies
 * that are already resolved, so the presenter can also be built without any providers.
 */
package com.melmelin.feature.community.main;

import android.content.Context;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.entry.GetEntriesDataRepository;
import com.melmelin.base.network.repository.topic.CheckPublicUsernameDataRepository;
import com.melmelin.base.network.repository.topic.GetTopicsDataRepository;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityMainPresenter_Factory implements Factory<CommunityMainPresenter> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Which Context arrives here, application or another kind, is decided wherever this binding is
   * declared.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<GetTopicsDataRepository> getTopicsDataRepositoryProvider;

  private final Provider<GetEntriesDataRepository> getEntriesDataRepositoryProvider;

  private final Provider<CheckPublicUsernameDataRepository> checkPublicUsernameDataRepositoryProvider;

  public CommunityMainPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider,
      Provider<GetTopicsDataRepository> getTopicsDataRepositoryProvider,
      Provider<GetEntriesDataRepository> getEntriesDataRepositoryProvider,
      Provider<CheckPublicUsernameDataRepository> checkPublicUsernameDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.getTopicsDataRepositoryProvider = getTopicsDataRepositoryProvider;
    this.getEntriesDataRepositoryProvider = getEntriesDataRepositoryProvider;
    this.checkPublicUsernameDataRepositoryProvider = checkPublicUsernameDataRepositoryProvider;
  }

  @Override
  public CommunityMainPresenter get() {
    // Every call resolves all six providers again, so unscoped bindings give fresh repositories
    // and always a new presenter.
    return newInstance(navigatorProvider.get(), contextProvider.get(), sessionProvider.get(), getTopicsDataRepositoryProvider.get(), getEntriesDataRepositoryProvider.get(), checkPublicUsernameDataRepositoryProvider.get());
  }

  public static CommunityMainPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider,
      Provider<GetTopicsDataRepository> getTopicsDataRepositoryProvider,
      Provider<GetEntriesDataRepository> getEntriesDataRepositoryProvider,
      Provider<CheckPublicUsernameDataRepository> checkPublicUsernameDataRepositoryProvider) {
    return new CommunityMainPresenter_Factory(navigatorProvider, contextProvider, sessionProvider, getTopicsDataRepositoryProvider, getEntriesDataRepositoryProvider, checkPublicUsernameDataRepositoryProvider);
  }

  /**
   * The parameters run navigator, context, session, topics, entries, username check. Each has a
   * distinct type, so passing them in the wrong order fails to compile rather than silently
   * miswiring.
   */
  public static CommunityMainPresenter newInstance(Navigator navigator, Context context,
      Session session, GetTopicsDataRepository getTopicsDataRepository,
      GetEntriesDataRepository getEntriesDataRepository,
      CheckPublicUsernameDataRepository checkPublicUsernameDataRepository) {
    return new CommunityMainPresenter(navigator, context, session, getTopicsDataRepository, getEntriesDataRepository, checkPublicUsernameDataRepository);
  }
}
