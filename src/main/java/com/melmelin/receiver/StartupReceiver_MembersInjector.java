/*
 * Fills two fields of a StartupReceiver: its coroutine dispatcher and its PreferencesRepository.
 * The constructor and create keep one provider per field. injectMembers reads each provider once
 * per call and hands the values to the static setters in a fixed order, dispatcher then
 * repository. The setters write the fields directly, so those fields must not be private. The
 * setters can also be used on their own.
 */
package com.melmelin.receiver;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.di.IoDispatcher;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StartupReceiver_MembersInjector implements MembersInjector<StartupReceiver> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public StartupReceiver_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<StartupReceiver> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new StartupReceiver_MembersInjector(ioDispatcherProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(StartupReceiver instance) {
    // Values are fetched again on every call, so injecting an instance a second time overwrites
    // both fields.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Injects the `@IoDispatcher` property of the [StartupReceiver].
   */
  @IoDispatcher
  @InjectedFieldSignature("com.melmelin.receiver.StartupReceiver.ioDispatcher")
  public static void injectIoDispatcher(StartupReceiver instance, CoroutineDispatcher ioDispatcher) {
    // Direct assignment with no null check, replacing any earlier dispatcher.
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Injects `PreferencesRepository`.
   */
  @InjectedFieldSignature("com.melmelin.receiver.StartupReceiver.preferencesRepository")
  public static void injectPreferencesRepository(StartupReceiver instance,
      PreferencesRepository preferencesRepository) {
    // Direct assignment. A null repository would be stored unchanged.
    instance.preferencesRepository = preferencesRepository;
  }
}
