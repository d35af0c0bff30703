/*
 * Constructs the activity items use case from five repositories and an IO coroutine dispatcher.
 * The factory stores six providers and resolves none of them until get() runs. Each get() call
 * then asks every provider for a value, in constructor order, and passes the results to
 * newInstance, which calls the constructor. Whether repeated get() calls share repositories
 * depends on how the supplied providers are scoped, not on this class. No null check is applied,
 * unlike the module-backed factories that wrap provide methods.
 */
package com.melmelin.domain.usecase;

import com.melmelin.domain.repository.CommentsRepository;
import com.melmelin.domain.repository.EmotionsRepository;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.FollowerRepository;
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
public final class ActivityItemsUseCase_Factory implements Factory<ActivityItemsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<EmotionsRepository> emotionsRepositoryProvider;

  private final Provider<FollowerRepository> followerRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ActivityItemsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<EmotionsRepository> emotionsRepositoryProvider,
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.emotionsRepositoryProvider = emotionsRepositoryProvider;
    this.followerRepositoryProvider = followerRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ActivityItemsUseCase get() {
    // A new use case is constructed on every call; the factory caches nothing.
    return newInstance(userRepositoryProvider.get(), commentsRepositoryProvider.get(), entryRepositoryProvider.get(), emotionsRepositoryProvider.get(), followerRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  // Equivalent to calling the constructor; it stores the providers without invoking any of them.
  public static ActivityItemsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<EmotionsRepository> emotionsRepositoryProvider,
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ActivityItemsUseCase_Factory(userRepositoryProvider, commentsRepositoryProvider, entryRepositoryProvider, emotionsRepositoryProvider, followerRepositoryProvider, ioDispatcherProvider);
  }

  // Builds the use case directly from ready values for callers that do not go through providers;
  // get() also ends here.
  public static ActivityItemsUseCase newInstance(UserRepository userRepository,
      CommentsRepository commentsRepository, EntryRepository entryRepository,
      EmotionsRepository emotionsRepository, FollowerRepository followerRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ActivityItemsUseCase(userRepository, commentsRepository, entryRepository, emotionsRepository, followerRepository, ioDispatcher);
  }
}
