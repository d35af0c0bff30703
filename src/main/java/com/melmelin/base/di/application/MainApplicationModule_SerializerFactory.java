/*
 * Supplies a Serializer by passing a SerializerImpl from its provider through the module's
 * serializer method. Construction only stores the module and the provider. The work happens in
 * get, and callers that already hold both values can use the static serializer method directly.
 */
package com.melmelin.base.di.application;

import com.melmelin.base.network.Serializer;
import com.melmelin.base.network.SerializerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_SerializerFactory implements Factory<Serializer> {
  private final MainApplicationModule module;

  private final Provider<SerializerImpl> serializerProvider;

  public MainApplicationModule_SerializerFactory(MainApplicationModule module, Provider<SerializerImpl> serializerProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public Serializer get() {
    return serializer(module, serializerProvider.get());
  }

  public static MainApplicationModule_SerializerFactory create(MainApplicationModule module, Provider<SerializerImpl> serializerProvider) {
    return new MainApplicationModule_SerializerFactory(module, serializerProvider);
  }

  public static Serializer serializer(MainApplicationModule instance, SerializerImpl serializer) {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.serializer(serializer));
  }
}
