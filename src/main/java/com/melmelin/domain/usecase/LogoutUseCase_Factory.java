/*
 * Assembles a LogoutUseCase from ten dependencies: the Application, WorkManager, the database,
 * analytics, the device, preferences, session and user repositories, a LogInUseCase and an IO
 * coroutine dispatcher. The factory only keeps their providers, and get() resolves all ten in
 * constructor order on each call before passing them to newInstance, which invokes the
 * constructor. Because LogInUseCase is among the inputs, producing a logout use case also produces
 * a log-in use case, along with its own six dependencies, when that provider is backed by
 * LogInUseCase_Factory.
 */
package com.melmelin.domain.usecase;

import android.app.Application;

import androidx.work.WorkManager;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.data.database.MelmelinDatabase;
import com.melmelin.domain.repository.DeviceRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SessionRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  // WorkManager and the database are taken as objects rather than through repositories, so the use
  // case receives them directly.
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MelmelinDatabase> melmelinDatabaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Resolved on every get(), so each logout use case receives whatever log-in instance this
  // provider returns at that time.
  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Null providers are accepted and stored, and the error appears only on get().
  public LogoutUseCase_Factory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<MelmelinDatabase> melmelinDatabaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<LogInUseCase> logInUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.workManagerProvider = workManagerProvider;
    this.melmelinDatabaseProvider = melmelinDatabaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LogoutUseCase get() {
    // All ten providers are called left to right; the first one that throws stops the rest, and no
    // use case is returned.
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get(), analyticsProvider.get(), workManagerProvider.get(), melmelinDatabaseProvider.get(), preferencesRepositoryProvider.get(), sessionRepositoryProvider.get(), userRepositoryProvider.get(), logInUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  // Stores the ten providers without resolving them, exactly as the constructor does.
  public static LogoutUseCase_Factory create(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<MelmelinDatabase> melmelinDatabaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<LogInUseCase> logInUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LogoutUseCase_Factory(applicationProvider, deviceRepositoryProvider, analyticsProvider, workManagerProvider, melmelinDatabaseProvider, preferencesRepositoryProvider, sessionRepositoryProvider, userRepositoryProvider, logInUseCaseProvider, ioDispatcherProvider);
  }

  // Direct construction for callers that hold all ten values; get() also ends here.
  public static LogoutUseCase newInstance(Application application,
      DeviceRepository deviceRepository, Analytics analytics, WorkManager workManager,
      MelmelinDatabase melmelinDatabase, PreferencesRepository preferencesRepository,
      SessionRepository sessionRepository, UserRepository userRepository,
      LogInUseCase logInUseCase, CoroutineDispatcher ioDispatcher) {
    return new LogoutUseCase(application, deviceRepository, analytics, workManager, melmelinDatabase, preferencesRepository, sessionRepository, userRepository, logInUseCase, ioDispatcher);
  }
}
