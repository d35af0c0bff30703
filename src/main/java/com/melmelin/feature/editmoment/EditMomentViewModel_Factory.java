/*
 * Builds EditMomentViewModel instances for Dagger from four providers: two repositories, a use
 * case and the saved state handle. Each get() asks every provider for a value at that moment and
 * passes the four to newInstance, which alone calls the ViewModel constructor. create() and the
 * public constructor wire the providers the same way.
 */
package com.melmelin.feature.editmoment;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.BeanRepository;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMomentViewModel_Factory implements Factory<EditMomentViewModel> {
  private final Provider<BeanRepository> beanRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public EditMomentViewModel_Factory(Provider<BeanRepository> beanRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.beanRepositoryProvider = beanRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public EditMomentViewModel get() {
    // Every call queries all four providers anew, so a new ViewModel reuses values from an earlier
    // get() only when a provider itself returns a shared instance.
    return newInstance(beanRepositoryProvider.get(), entryRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), savedStateProvider.get());
  }

  public static EditMomentViewModel_Factory create(
      Provider<BeanRepository> beanRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new EditMomentViewModel_Factory(beanRepositoryProvider, entryRepositoryProvider, getIsAtLeastCohoUseCaseProvider, savedStateProvider);
  }

  /**
   * Takes resolved values directly, so the same constructor call can be made without providers.
   * Its parameters must stay in step with the EditMomentViewModel constructor.
   */
  public static EditMomentViewModel newInstance(BeanRepository beanRepository,
      EntryRepository entryRepository, GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      SavedStateHandle savedState) {
    return new EditMomentViewModel(beanRepository, entryRepository, getIsAtLeastCohoUseCase, savedState);
  }
}
