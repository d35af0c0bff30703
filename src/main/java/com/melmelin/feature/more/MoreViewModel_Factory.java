/*
 * Builds MoreViewModel instances from six providers: a SavedStateHandle, the user, journal,
 * preferences and subscription repositories, and a coroutine dispatcher. The constructor and
 * create only store the providers, so nothing is resolved when the factory is made. get asks every
 * provider for a value in declaration order and passes them to newInstance. newInstance is the
 * single place that calls the MoreViewModel constructor. Adding, removing or reordering a
 * dependency means changing the fields, both constructors' parameter lists, get and newInstance
 * together.
 */
package com.melmelin.feature.more;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * The handle comes from a provider like the other dependencies, so each view model gets whatever
   * handle that provider returns when get runs.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public MoreViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.savedStateProvider = savedStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MoreViewModel get() {
    // All six providers are resolved again on every call. Repositories are shared between view
    // models only if their providers are scoped that way.
    return newInstance(savedStateProvider.get(), userRepositoryProvider.get(), journalRepositoryProvider.get(), preferencesRepositoryProvider.get(), subscriptionRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // This is equivalent to the constructor; the static form lets generated wiring obtain the
    // factory without naming the constructor.
    return new MoreViewModel_Factory(savedStateProvider, userRepositoryProvider, journalRepositoryProvider, preferencesRepositoryProvider, subscriptionRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so code that already holds all six dependencies can build a view model without
   * creating a factory.
   */
  public static MoreViewModel newInstance(SavedStateHandle savedState, UserRepository userRepository,
      JournalRepository journalRepository, PreferencesRepository preferencesRepository,
      SubscriptionRepository subscriptionRepository, CoroutineDispatcher defaultDispatcher) {
    return new MoreViewModel(savedState, userRepository, journalRepository, preferencesRepository, subscriptionRepository, defaultDispatcher);
  }
}
