/*
 * Builds LandingViewModel instances from a Serializer and an AuthenticateRepository. create()
 * wraps the two Providers in a factory. get() draws one value from each Provider and passes them
 * to newInstance in constructor order. newInstance calls the constructor directly for callers that
 * already hold both dependencies.
 */
package com.melmelin.feature.onboarding.landing;

import com.melmelin.data.network.serializer.Serializer;
import com.melmelin.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<Serializer> serializerProvider;

  private final Provider<AuthenticateRepository> authenticateRepositoryProvider;

  public LandingViewModel_Factory(Provider<Serializer> serializerProvider,
      Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    this.serializerProvider = serializerProvider;
    this.authenticateRepositoryProvider = authenticateRepositoryProvider;
  }

  @Override
  public LandingViewModel get() {
    // A new LandingViewModel is constructed on each call; nothing is cached here, so any reuse has
    // to happen in the caller.
    return newInstance(serializerProvider.get(), authenticateRepositoryProvider.get());
  }

  public static LandingViewModel_Factory create(Provider<Serializer> serializerProvider,
      Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    return new LandingViewModel_Factory(serializerProvider, authenticateRepositoryProvider);
  }

  public static LandingViewModel newInstance(Serializer serializer,
      AuthenticateRepository authenticateRepository) {
    return new LandingViewModel(serializer, authenticateRepository);
  }
}
