/*
 * Builds PaywallViewModel instances from a Serializer, a SubscriptionRepository, a UserRepository
 * and a TemporarySubscriptionWorkerManager. create() stores one Provider per dependency. get()
 * draws a value from each Provider and passes all four to newInstance, which calls the
 * constructor. newInstance also serves callers that already hold all four dependencies.
 */
package com.melmelin.feature.paywall;

import com.melmelin.data.network.serializer.Serializer;
import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.repository.UserRepository;
import com.melmelin.worker.TemporarySubscriptionWorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<Serializer> serializerProvider;

  // Supplies the SubscriptionRepository that reaches the constructor as its second argument, named
  // repository there.
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TemporarySubscriptionWorkerManager> temporarySubscriptionWorkerManagerProvider;

  public PaywallViewModel_Factory(Provider<Serializer> serializerProvider,
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TemporarySubscriptionWorkerManager> temporarySubscriptionWorkerManagerProvider) {
    this.serializerProvider = serializerProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.temporarySubscriptionWorkerManagerProvider = temporarySubscriptionWorkerManagerProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Providers are asked left to right, so one that throws stops construction before any later
    // Provider is asked; each call yields a new view model.
    return newInstance(serializerProvider.get(), repositoryProvider.get(), userRepositoryProvider.get(), temporarySubscriptionWorkerManagerProvider.get());
  }

  public static PaywallViewModel_Factory create(Provider<Serializer> serializerProvider,
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TemporarySubscriptionWorkerManager> temporarySubscriptionWorkerManagerProvider) {
    return new PaywallViewModel_Factory(serializerProvider, repositoryProvider, userRepositoryProvider, temporarySubscriptionWorkerManagerProvider);
  }

  // Static route that skips the Providers; the parameter order matches the constructor's.
  public static PaywallViewModel newInstance(Serializer serializer,
      SubscriptionRepository repository, UserRepository userRepository,
      TemporarySubscriptionWorkerManager temporarySubscriptionWorkerManager) {
    return new PaywallViewModel(serializer, repository, userRepository, temporarySubscriptionWorkerManager);
  }
}
