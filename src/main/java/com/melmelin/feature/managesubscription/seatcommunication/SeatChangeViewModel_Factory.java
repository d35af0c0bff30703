/*
 * Builds SeatChangeViewModel instances from a SavedStateHandle and a UserRepository. The two
 * providers are captured once, either through the constructor or through create, which do the same
 * thing. Each get call pulls one value from each provider and passes them to newInstance, so every
 * call constructs a new view model.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SeatChangeViewModel_Factory implements Factory<SeatChangeViewModel> {
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SeatChangeViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateProvider = savedStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SeatChangeViewModel get() {
    // The providers are read in constructor order, saved state first and then the repository.
    return newInstance(savedStateProvider.get(), userRepositoryProvider.get());
  }

  public static SeatChangeViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SeatChangeViewModel_Factory(savedStateProvider, userRepositoryProvider);
  }

  // Takes the dependencies directly, for callers that already hold both values and do not need
  // providers.
  public static SeatChangeViewModel newInstance(SavedStateHandle savedState,
      UserRepository userRepository) {
    return new SeatChangeViewModel(savedState, userRepository);
  }
}
