/*
 * Builds AlbumViewModel instances from four providers: an album repository, a preferences
 * repository, GetIsAtLeastCohoUseCase and a CoroutineDispatcher. create and the constructor only
 * store the providers, and nothing is fetched until get is called. get pulls one value from each
 * provider and passes them to newInstance, which calls the AlbumViewModel constructor. Code that
 * already holds the dependencies can call newInstance directly and skip the providers.
 */
package com.melmelin.feature.memory.album;

import com.melmelin.domain.repository.AlbumRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  // Supplies the dispatcher that reaches the view model as its defaultDispatcher argument.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public AlbumViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Every provider is asked again on each call, so whether two view models share a repository
    // depends on how the providers are scoped, not on this factory. The arguments must follow
    // newInstance's parameter order.
    return newInstance(albumRepositoryProvider.get(), preferencesRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), defaultDispatcherProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new AlbumViewModel_Factory(albumRepositoryProvider, preferencesRepositoryProvider, getIsAtLeastCohoUseCaseProvider, defaultDispatcherProvider);
  }

  public static AlbumViewModel newInstance(AlbumRepository albumRepository,
      PreferencesRepository preferencesRepository, GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      CoroutineDispatcher defaultDispatcher) {
    return new AlbumViewModel(albumRepository, preferencesRepository, getIsAtLeastCohoUseCase, defaultDispatcher);
  }
}
