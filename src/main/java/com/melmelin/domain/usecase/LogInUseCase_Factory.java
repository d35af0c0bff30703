/*
 * Builds a LogInUseCase from session and device repositories, a SetIntegrationUserUseCase, an
 * InitialSyncWorkerManager, a DeleteTBDatabaseUseCase and an IO coroutine dispatcher. The six
 * providers are stored when the factory is made and queried only inside get(), which resolves them
 * in constructor order and passes the results to newInstance. Two of the dependencies are
 * themselves use cases. When their providers are backed by SetIntegrationUserUseCase_Factory and
 * DeleteTBDatabaseUseCase_Factory, a single get() call also constructs those use cases.
 */
package com.melmelin.domain.usecase;

import com.melmelin.domain.repository.DeviceRepository;
import com.melmelin.domain.repository.SessionRepository;
import com.melmelin.worker.InitialSyncWorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogInUseCase_Factory implements Factory<LogInUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SetIntegrationUserUseCase> setIntegrationUserUseCaseProvider;

  private final Provider<InitialSyncWorkerManager> syncWorkerManagerProvider;

  private final Provider<DeleteTBDatabaseUseCase> deleteTBDatabaseUseCaseProvider;

  // The dispatcher provider is last here, as in create(), newInstance and the constructor.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LogInUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SetIntegrationUserUseCase> setIntegrationUserUseCaseProvider,
      Provider<InitialSyncWorkerManager> syncWorkerManagerProvider,
      Provider<DeleteTBDatabaseUseCase> deleteTBDatabaseUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.setIntegrationUserUseCaseProvider = setIntegrationUserUseCaseProvider;
    this.syncWorkerManagerProvider = syncWorkerManagerProvider;
    this.deleteTBDatabaseUseCaseProvider = deleteTBDatabaseUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LogInUseCase get() {
    // Each provider's get() runs once per call, left to right, before the constructor runs. If any
    // provider throws, the call aborts and no use case is created.
    return newInstance(sessionRepositoryProvider.get(), deviceRepositoryProvider.get(), setIntegrationUserUseCaseProvider.get(), syncWorkerManagerProvider.get(), deleteTBDatabaseUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  // Same as the constructor: the providers are only stored.
  public static LogInUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SetIntegrationUserUseCase> setIntegrationUserUseCaseProvider,
      Provider<InitialSyncWorkerManager> syncWorkerManagerProvider,
      Provider<DeleteTBDatabaseUseCase> deleteTBDatabaseUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LogInUseCase_Factory(sessionRepositoryProvider, deviceRepositoryProvider, setIntegrationUserUseCaseProvider, syncWorkerManagerProvider, deleteTBDatabaseUseCaseProvider, ioDispatcherProvider);
  }

  // Lets callers that hold ready dependencies build the use case without providers; get() also
  // goes through here.
  public static LogInUseCase newInstance(SessionRepository sessionRepository,
      DeviceRepository deviceRepository, SetIntegrationUserUseCase setIntegrationUserUseCase,
      InitialSyncWorkerManager syncWorkerManager, DeleteTBDatabaseUseCase deleteTBDatabaseUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new LogInUseCase(sessionRepository, deviceRepository, setIntegrationUserUseCase, syncWorkerManager, deleteTBDatabaseUseCase, ioDispatcher);
  }
}
