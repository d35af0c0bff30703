/*
 * Builds a NotificationSettingsViewModel for Dagger from three providers: the saved state handle,
 * the user repository and the follower repository. The constructor stores the providers, and every
 * get call asks each provider again. Each call therefore constructs a new view model from whatever
 * instances the providers return at that moment.
 */
package com.melmelin.feature.more.journal.notifications;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.FollowerRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FollowerRepository> followerRepositoryProvider;

  public NotificationSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FollowerRepository> followerRepositoryProvider) {
    this.savedStateProvider = savedStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.followerRepositoryProvider = followerRepositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // All three providers are resolved before construction and passed in the view model
    // constructor's order: saved state, user repository, follower repository.
    return newInstance(savedStateProvider.get(), userRepositoryProvider.get(), followerRepositoryProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FollowerRepository> followerRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(savedStateProvider, userRepositoryProvider, followerRepositoryProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model directly, with no
   * providers involved.
   */
  public static NotificationSettingsViewModel newInstance(SavedStateHandle savedState,
      UserRepository userRepository, FollowerRepository followerRepository) {
    return new NotificationSettingsViewModel(savedState, userRepository, followerRepository);
  }
}
