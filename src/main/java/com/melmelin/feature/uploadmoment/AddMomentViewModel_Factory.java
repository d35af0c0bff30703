/*
 * Constructs AddMomentViewModel with nine dependencies: a SavedStateHandle, repositories for
 * beans, pending uploads and preferences, an upload sorting use case, media helpers, an upload
 * worker manager, a serializer and a coroutine dispatcher. The providers are stored when the
 * factory is built and are resolved only inside get(). Each view model therefore receives whatever
 * the providers return at that moment. newInstance holds the single constructor call and is shared
 * by get() and by any caller that already has the values.
 */
package com.melmelin.feature.uploadmoment;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.data.network.serializer.Serializer;
import com.melmelin.domain.repository.BeanRepository;
import com.melmelin.domain.repository.PendingUploadRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.UploadSorterUseCase;
import com.melmelin.util.MediaUtils;
import com.melmelin.worker.UploadEntryWorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddMomentViewModel_Factory implements Factory<AddMomentViewModel> {
  /**
   * Each provider field is read only in get(). The constructor stores the providers without
   * calling them, so building the factory does not create any dependency.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<BeanRepository> beanRepositoryProvider;

  private final Provider<UploadSorterUseCase> uploadSorterUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<MediaUtils> mediaUtilsProvider;

  private final Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  private final Provider<Serializer> serializerProvider;

  /**
   * The declared type is the general CoroutineDispatcher, so the dispatcher actually used is
   * whichever one this provider returns.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The constructor parameters, the fields, create and newInstance all keep the same nine-item
   * order, so adding or removing a dependency means changing all four together.
   */
  public AddMomentViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<BeanRepository> beanRepositoryProvider,
      Provider<UploadSorterUseCase> uploadSorterUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<MediaUtils> mediaUtilsProvider,
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<Serializer> serializerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.savedStateProvider = savedStateProvider;
    this.beanRepositoryProvider = beanRepositoryProvider;
    this.uploadSorterUseCaseProvider = uploadSorterUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.mediaUtilsProvider = mediaUtilsProvider;
    this.uploadEntryWorkerManagerProvider = uploadEntryWorkerManagerProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.serializerProvider = serializerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddMomentViewModel get() {
    // Java evaluates the arguments left to right, so the nine providers are resolved in
    // declaration order before construction. If any provider throws, no view model is created.
    return newInstance(savedStateProvider.get(), beanRepositoryProvider.get(), uploadSorterUseCaseProvider.get(), preferencesRepositoryProvider.get(), mediaUtilsProvider.get(), uploadEntryWorkerManagerProvider.get(), pendingUploadRepositoryProvider.get(), serializerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory; no provider is called here.
   */
  public static AddMomentViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<BeanRepository> beanRepositoryProvider,
      Provider<UploadSorterUseCase> uploadSorterUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<MediaUtils> mediaUtilsProvider,
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<Serializer> serializerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddMomentViewModel_Factory(savedStateProvider, beanRepositoryProvider, uploadSorterUseCaseProvider, preferencesRepositoryProvider, mediaUtilsProvider, uploadEntryWorkerManagerProvider, pendingUploadRepositoryProvider, serializerProvider, ioDispatcherProvider);
  }

  /**
   * Takes values that are already resolved, and get() also passes through here, so construction
   * stays in one place.
   */
  public static AddMomentViewModel newInstance(SavedStateHandle savedState,
      BeanRepository beanRepository, UploadSorterUseCase uploadSorterUseCase,
      PreferencesRepository preferencesRepository, MediaUtils mediaUtils,
      UploadEntryWorkerManager uploadEntryWorkerManager,
      PendingUploadRepository pendingUploadRepository, Serializer serializer,
      CoroutineDispatcher ioDispatcher) {
    return new AddMomentViewModel(savedState, beanRepository, uploadSorterUseCase, preferencesRepository, mediaUtils, uploadEntryWorkerManager, pendingUploadRepository, serializer, ioDispatcher);
  }
}
