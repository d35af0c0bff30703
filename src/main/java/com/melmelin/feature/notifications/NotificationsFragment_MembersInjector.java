/*
 * Fills the presenter field of a NotificationsFragment for Dagger. injectMembers takes one
 * NotificationsPresenter from the stored Provider and passes it to the static injectPresenter,
 * which only assigns the field.
 */
package com.melmelin.feature.notifications;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Each call asks the Provider again, so whether fragments share one presenter depends on how
    // that Provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  @InjectedFieldSignature("com.melmelin.feature.notifications.NotificationsFragment.presenter")
  public static void injectPresenter(NotificationsFragment instance,
      NotificationsPresenter presenter) {
    // The field is assigned directly, so presenter cannot be private in the fragment.
    instance.presenter = presenter;
  }
}
