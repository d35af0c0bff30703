/*
 * Builds SupportViewModel instances from a Serializer provider. get() resolves the serializer on
 * every call and delegates to newInstance, while create() wraps the constructor.
 */
package com.melmelin.feature.more.support;

import com.melmelin.data.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<Serializer> serializerProvider;

  public SupportViewModel_Factory(Provider<Serializer> serializerProvider) {
    this.serializerProvider = serializerProvider;
  }

  @Override
  public SupportViewModel get() {
    return newInstance(serializerProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<Serializer> serializerProvider) {
    return new SupportViewModel_Factory(serializerProvider);
  }

  /**
   * Lets a caller that already holds a Serializer construct the view model without a provider.
   */
  public static SupportViewModel newInstance(Serializer serializer) {
    return new SupportViewModel(serializer);
  }
}
