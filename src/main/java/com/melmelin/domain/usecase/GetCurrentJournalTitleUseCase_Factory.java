/*
 * Builds a GetCurrentJournalTitleUseCase from a journal repository and a preferences repository.
 * Both providers are stored at construction and resolved only in get(), journal first, after which
 * newInstance calls the constructor. Every get() call yields a separate use case.
 */
package com.melmelin.domain.usecase;

import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetCurrentJournalTitleUseCase_Factory implements Factory<GetCurrentJournalTitleUseCase> {
  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  // The constructor and create() do the same thing: both only assign fields and never touch the
  // providers, so building the factory cannot fail because a repository is missing.
  public GetCurrentJournalTitleUseCase_Factory(
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public GetCurrentJournalTitleUseCase get() {
    return newInstance(journalRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static GetCurrentJournalTitleUseCase_Factory create(
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new GetCurrentJournalTitleUseCase_Factory(journalRepositoryProvider, preferencesRepositoryProvider);
  }

  // Static path for callers that already have both repositories.
  public static GetCurrentJournalTitleUseCase newInstance(
      JournalRepository journalRepository, PreferencesRepository preferencesRepository) {
    return new GetCurrentJournalTitleUseCase(journalRepository, preferencesRepository);
  }
}
