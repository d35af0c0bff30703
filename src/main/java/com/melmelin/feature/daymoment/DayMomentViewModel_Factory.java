/*
 * Builds DayMomentViewModel instances from eleven dependencies: the comments, emotions, entry,
 * journal, preferences and user repositories, two use cases, DownloadUtils, a SavedStateHandle and
 * Analytics. The constructor and the static create both just store one Provider per dependency.
 * get() draws one value from each provider and passes them to newInstance, which calls the view
 * model constructor. Nothing is cached, so every get() yields a new view model and asks every
 * provider again. newInstance can also be called directly when all eleven values are already
 * available.
 */
package com.melmelin.feature.daymoment;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.domain.repository.CommentsRepository;
import com.melmelin.domain.repository.EmotionsRepository;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.UserRepository;
import com.melmelin.domain.usecase.user.GetHasAddEntriesUseCase;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;
import com.melmelin.util.DownloadUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayMomentViewModel_Factory implements Factory<DayMomentViewModel> {
  /**
   * The fields hold providers rather than values, so each view model built by get() receives
   * dependencies obtained at that time.
   */
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<EmotionsRepository> emotionsRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<DownloadUtils> downloadUtilsProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetHasAddEntriesUseCase> hasAddEntriesUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The SavedStateHandle comes through a Provider like every other dependency, so each get() uses
   * whatever handle that provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * All eleven Provider types are distinct, so a mix-up in argument order between this
   * constructor, create and newInstance fails to compile rather than wiring the wrong dependency.
   */
  public DayMomentViewModel_Factory(Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<EmotionsRepository> emotionsRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<DownloadUtils> downloadUtilsProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetHasAddEntriesUseCase> hasAddEntriesUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider, Provider<Analytics> analyticsProvider) {
    // The constructor only stores providers, and no dependency is requested until get() runs.
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.emotionsRepositoryProvider = emotionsRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.downloadUtilsProvider = downloadUtilsProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.hasAddEntriesUseCaseProvider = hasAddEntriesUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DayMomentViewModel get() {
    // Providers are read left to right in newInstance's parameter order, comments repository first
    // and analytics last, so any work a provider does on get() happens in that sequence.
    return newInstance(commentsRepositoryProvider.get(), emotionsRepositoryProvider.get(), entryRepositoryProvider.get(), journalRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), downloadUtilsProvider.get(), preferencesRepositoryProvider.get(), hasAddEntriesUseCaseProvider.get(), userRepositoryProvider.get(), savedStateProvider.get(), analyticsProvider.get());
  }

  public static DayMomentViewModel_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<EmotionsRepository> emotionsRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<DownloadUtils> downloadUtilsProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetHasAddEntriesUseCase> hasAddEntriesUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider, Provider<Analytics> analyticsProvider) {
    // This is equivalent to the constructor and adds no checks or caching.
    return new DayMomentViewModel_Factory(commentsRepositoryProvider, emotionsRepositoryProvider, entryRepositoryProvider, journalRepositoryProvider, getIsAtLeastCohoUseCaseProvider, downloadUtilsProvider, preferencesRepositoryProvider, hasAddEntriesUseCaseProvider, userRepositoryProvider, savedStateProvider, analyticsProvider);
  }

  public static DayMomentViewModel newInstance(CommentsRepository commentsRepository,
      EmotionsRepository emotionsRepository, EntryRepository entryRepository,
      JournalRepository journalRepository, GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      DownloadUtils downloadUtils, PreferencesRepository preferencesRepository,
      GetHasAddEntriesUseCase hasAddEntriesUseCase, UserRepository userRepository,
      SavedStateHandle savedState, Analytics analytics) {
    // This is the single construction point for the view model in this factory, and both get() and
    // any direct caller end here.
    return new DayMomentViewModel(commentsRepository, emotionsRepository, entryRepository, journalRepository, getIsAtLeastCohoUseCase, downloadUtils, preferencesRepository, hasAddEntriesUseCase, userRepository, savedState, analytics);
  }
}
