/*
 * Builds DebugViewModel instances for Dagger. get pulls a FacetsRepository from the stored
 * provider and hands it to newInstance, which calls the constructor; create wraps a given provider
 * into a new factory.
 */
package com.melmelin.feature.more.debug;

import com.melmelin.domain.repository.FacetsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<FacetsRepository> facetsRepositoryProvider;

  public DebugViewModel_Factory(Provider<FacetsRepository> facetsRepositoryProvider) {
    this.facetsRepositoryProvider = facetsRepositoryProvider;
  }

  @Override
  public DebugViewModel get() {
    // The provider is called again on every get, so whether view models share one repository
    // depends on that provider's scope, not on this factory.
    return newInstance(facetsRepositoryProvider.get());
  }

  public static DebugViewModel_Factory create(Provider<FacetsRepository> facetsRepositoryProvider) {
    return new DebugViewModel_Factory(facetsRepositoryProvider);
  }

  public static DebugViewModel newInstance(FacetsRepository facetsRepository) {
    return new DebugViewModel(facetsRepository);
  }
}
