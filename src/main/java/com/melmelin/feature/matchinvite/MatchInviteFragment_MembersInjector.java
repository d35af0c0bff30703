/*
 * Fills two fields of a MatchInviteFragment for Dagger: presenter with a MatchInvitePresenter and
 * matchInviteAdapter with a MatchInviteChildAdapter. injectMembers takes one value from each
 * stored Provider and passes it to the matching static injector, which only assigns the field.
 * Both fields are set in a single call, the presenter first.
 */
package com.melmelin.feature.matchinvite;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.feature.matchinvite.adapter.MatchInviteChildAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MatchInviteFragment_MembersInjector implements MembersInjector<MatchInviteFragment> {
  private final Provider<MatchInvitePresenter> presenterProvider;

  private final Provider<MatchInviteChildAdapter> matchInviteAdapterProvider;

  public MatchInviteFragment_MembersInjector(Provider<MatchInvitePresenter> presenterProvider,
      Provider<MatchInviteChildAdapter> matchInviteAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.matchInviteAdapterProvider = matchInviteAdapterProvider;
  }

  public static MembersInjector<MatchInviteFragment> create(
      Provider<MatchInvitePresenter> presenterProvider,
      Provider<MatchInviteChildAdapter> matchInviteAdapterProvider) {
    return new MatchInviteFragment_MembersInjector(presenterProvider, matchInviteAdapterProvider);
  }

  @Override
  public void injectMembers(MatchInviteFragment instance) {
    // Each injectMembers call asks both providers again, so injecting the same fragment twice can
    // replace the earlier presenter and adapter.
    injectPresenter(instance, presenterProvider.get());
    injectMatchInviteAdapter(instance, matchInviteAdapterProvider.get());
  }

  @SuppressWarnings("unchecked")
  @InjectedFieldSignature("com.melmelin.feature.matchinvite.MatchInviteFragment.presenter")
  public static void injectPresenter(MatchInviteFragment instance,
      MatchInvitePresenter presenter) {
    instance.presenter = presenter;
  }

  @SuppressWarnings("unchecked")
  @InjectedFieldSignature("com.melmelin.feature.matchinvite.MatchInviteFragment.matchInviteAdapter")
  public static void injectMatchInviteAdapter(MatchInviteFragment instance,
      MatchInviteChildAdapter matchInviteAdapter) {
    // The field is assigned directly, so it cannot be private in the fragment.
    // InjectedFieldSignature names the exact field this method fills.
    instance.matchInviteAdapter = matchInviteAdapter;
  }
}
