/*
 * Builds PetViewModel instances from providers of a PetRepository, a GetIsAtLeastCohoUseCase and a
 * SavedStateHandle: get fetches one value from each and forwards them to newInstance, which calls
 * the constructor, so each get yields a new view model.
 */
package com.melmelin.feature.beanprofiles;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.PetRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PetViewModel_Factory implements Factory<PetViewModel> {
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public PetViewModel_Factory(Provider<PetRepository> petRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public PetViewModel get() {
    // Order is pet repository, use case, then saved state, matching newInstance; the
    // SavedStateHandle is last here although ChildViewModel_Factory takes it first.
    return newInstance(petRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), savedStateProvider.get());
  }

  public static PetViewModel_Factory create(Provider<PetRepository> petRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new PetViewModel_Factory(petRepositoryProvider, getIsAtLeastCohoUseCaseProvider, savedStateProvider);
  }

  // Static path for callers that already hold the three dependencies and need no providers.
  public static PetViewModel newInstance(PetRepository petRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase, SavedStateHandle savedState) {
    return new PetViewModel(petRepository, getIsAtLeastCohoUseCase, savedState);
  }
}
