/*
 * Sets the presenter field of a TopicUsernameFragment from a provider. InjectMembers asks the
 * provider for one TopicUsernamePresenter per call and passes it to injectPresenter, which writes
 * the field directly and can also be called on its own.
 */
package com.melmelin.feature.community.username;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicUsernameFragment_MembersInjector implements MembersInjector<TopicUsernameFragment> {
  private final Provider<TopicUsernamePresenter> presenterProvider;

  public TopicUsernameFragment_MembersInjector(
      Provider<TopicUsernamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicUsernameFragment> create(
      Provider<TopicUsernamePresenter> presenterProvider) {
    return new TopicUsernameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicUsernameFragment instance) {
    // The provider is looked up afresh for each fragment, so fragments share a presenter only if
    // the provider returns the same one.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.community.username.TopicUsernameFragment.presenter")
  public static void injectPresenter(TopicUsernameFragment instance,
      TopicUsernamePresenter presenter) {
    instance.presenter = presenter;
  }
}
