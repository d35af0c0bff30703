/*
 * Builds TopicUsernamePresenter objects for injection from providers of a Navigator, a Context, a
 * ValidateUsernameDataRepository and an AddUsernameDataRepository. Each get resolves all four
 * providers in that order and hands the values to newInstance, which calls the presenter
 * constructor. The constructor and static create only keep the providers, so no dependency is
 * resolved until get runs, and every get builds a separate presenter.
 */
package com.melmelin.feature.community.username;

import android.content.Context;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.topic.AddUsernameDataRepository;
import com.melmelin.base.network.repository.topic.ValidateUsernameDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicUsernamePresenter_Factory implements Factory<TopicUsernamePresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ValidateUsernameDataRepository> validateUsernameDataRepositoryProvider;

  private final Provider<AddUsernameDataRepository> addUsernameDataRepositoryProvider;

  public TopicUsernamePresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<ValidateUsernameDataRepository> validateUsernameDataRepositoryProvider,
      Provider<AddUsernameDataRepository> addUsernameDataRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.validateUsernameDataRepositoryProvider = validateUsernameDataRepositoryProvider;
    this.addUsernameDataRepositoryProvider = addUsernameDataRepositoryProvider;
  }

  @Override
  public TopicUsernamePresenter get() {
    // An exception thrown by any provider propagates out of get, and the providers resolved before
    // it are not used.
    return newInstance(navigatorProvider.get(), contextProvider.get(), validateUsernameDataRepositoryProvider.get(), addUsernameDataRepositoryProvider.get());
  }

  public static TopicUsernamePresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<ValidateUsernameDataRepository> validateUsernameDataRepositoryProvider,
      Provider<AddUsernameDataRepository> addUsernameDataRepositoryProvider) {
    return new TopicUsernamePresenter_Factory(navigatorProvider, contextProvider, validateUsernameDataRepositoryProvider, addUsernameDataRepositoryProvider);
  }

  /**
   * Static entry point for callers already holding the four dependencies, and it does nothing
   * beyond forwarding them to the constructor in the same order.
   */
  public static TopicUsernamePresenter newInstance(Navigator navigator, Context context,
      ValidateUsernameDataRepository validateUsernameDataRepository,
      AddUsernameDataRepository addUsernameDataRepository) {
    return new TopicUsernamePresenter(navigator, context, validateUsernameDataRepository, addUsernameDataRepository);
  }
}
