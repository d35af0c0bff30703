/*
 * Fills two fields of a DailyReminderReceiver: its coroutine dispatcher and its
 * GetCurrentJournalTitleUseCase. The constructor and create store one provider per field.
 * injectMembers then reads both providers and writes the fields through the static setters, the
 * dispatcher first and the use case second. Each setter assigns its field directly, so the fields
 * must be reachable from this package. A setter can also be called on its own to set just one
 * field.
 */
package com.melmelin.receiver;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.di.IoDispatcher;
import com.melmelin.domain.usecase.GetCurrentJournalTitleUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DailyReminderReceiver_MembersInjector implements MembersInjector<DailyReminderReceiver> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetCurrentJournalTitleUseCase> getCurrentJournalTitleUseCaseProvider;

  public DailyReminderReceiver_MembersInjector(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetCurrentJournalTitleUseCase> getCurrentJournalTitleUseCaseProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getCurrentJournalTitleUseCaseProvider = getCurrentJournalTitleUseCaseProvider;
  }

  public static MembersInjector<DailyReminderReceiver> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetCurrentJournalTitleUseCase> getCurrentJournalTitleUseCaseProvider) {
    return new DailyReminderReceiver_MembersInjector(ioDispatcherProvider, getCurrentJournalTitleUseCaseProvider);
  }

  @Override
  public void injectMembers(DailyReminderReceiver instance) {
    // Each call pulls new values from both providers, so injecting the same instance again
    // replaces both fields with whatever the providers return at that moment.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectGetCurrentJournalTitleUseCase(instance, getCurrentJournalTitleUseCaseProvider.get());
  }

  /**
   * Injects the `@IoDispatcher` property of the [DailyReminderReceiver].
   */
  @IoDispatcher
  @InjectedFieldSignature("com.melmelin.receiver.DailyReminderReceiver.ioDispatcher")
  public static void injectIoDispatcher(DailyReminderReceiver instance,
      CoroutineDispatcher ioDispatcher) {
    // No null check is made, and any earlier dispatcher is overwritten.
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Injects `GetCurrentJournalTitleUseCase`.
   */
  @InjectedFieldSignature("com.melmelin.receiver.DailyReminderReceiver.getCurrentJournalTitleUseCase")
  public static void injectGetCurrentJournalTitleUseCase(DailyReminderReceiver instance,
      GetCurrentJournalTitleUseCase getCurrentJournalTitleUseCase) {
    // Plain assignment with no null check. This is the second field written during injectMembers.
    instance.getCurrentJournalTitleUseCase = getCurrentJournalTitleUseCase;
  }
}
