/*
 * Builds AlbumDetailsViewModel instances from three providers: an entry repository, a preferences
 * repository and GetIsAtLeastCohoUseCase. create and the constructor only store the providers. get
 * fetches one value from each and passes them to newInstance, which calls the view model
 * constructor and can be used on its own when the dependencies are already at hand.
 */
package com.melmelin.feature.memory.album.details;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumDetailsViewModel_Factory implements Factory<AlbumDetailsViewModel> {
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  public AlbumDetailsViewModel_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
  }

  @Override
  public AlbumDetailsViewModel get() {
    // Every provider is asked on each call, so whether two view models share a repository depends
    // on how the providers are scoped, not on this factory. The arguments follow newInstance's
    // parameter order.
    return newInstance(entryRepositoryProvider.get(), preferencesRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get());
  }

  public static AlbumDetailsViewModel_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    return new AlbumDetailsViewModel_Factory(entryRepositoryProvider, preferencesRepositoryProvider, getIsAtLeastCohoUseCaseProvider);
  }

  public static AlbumDetailsViewModel newInstance(EntryRepository entryRepository,
      PreferencesRepository preferencesRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase) {
    // This method is called by get and can also be used alone. It does no null checks of its own
    // on the three arguments.
    return new AlbumDetailsViewModel(entryRepository, preferencesRepository, getIsAtLeastCohoUseCase);
  }
}
