/*
 * Builds a MoreReminderViewModel for Dagger from a single preferences repository provider. The
 * provider is stored at construction and resolved again on each get, which returns a new view
 * model every time.
 */
package com.melmelin.feature.more.reminder;

import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreReminderViewModel_Factory implements Factory<MoreReminderViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MoreReminderViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MoreReminderViewModel get() {
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static MoreReminderViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MoreReminderViewModel_Factory(preferencesRepositoryProvider);
  }

  /**
   * Constructs the view model from a repository the caller already holds, bypassing the provider.
   */
  public static MoreReminderViewModel newInstance(PreferencesRepository preferencesRepository) {
    return new MoreReminderViewModel(preferencesRepository);
  }
}
