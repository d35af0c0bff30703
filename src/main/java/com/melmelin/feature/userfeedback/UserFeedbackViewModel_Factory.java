/*
 * Builds UserFeedbackViewModel instances for Dagger from two providers, one for a SavedStateHandle
 * and one for a UserRepository. The constructor and create only store the providers and fetch
 * nothing. Each get() call pulls a value from both providers and passes them to newInstance, so
 * every call yields a new view model.
 */
package com.melmelin.feature.userfeedback;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedbackViewModel_Factory implements Factory<UserFeedbackViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserFeedbackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserFeedbackViewModel get() {
    // The providers are read in constructor argument order, saved state first and repository
    // second.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  public static UserFeedbackViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserFeedbackViewModel_Factory(savedStateHandleProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no factory instance or
   * providers involved.
   */
  public static UserFeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    return new UserFeedbackViewModel(savedStateHandle, userRepository);
  }
}
