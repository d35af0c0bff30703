/*
 * Yields a Serializer by taking a SerializerImpl from the held provider and passing it through the
 * module's serializer method, whose return is what requesters of Serializer receive.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.serializer, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_SerializerFactory implements Factory<com.melmelin.data.network.serializer.Serializer> {
  private final ApplicationModule module;

  // Read only inside get(), so building the factory does not resolve the SerializerImpl binding.
  private final Provider<com.melmelin.data.network.serializer.SerializerImpl> serializerImplProvider;

  public ApplicationModule_SerializerFactory(ApplicationModule module, Provider<com.melmelin.data.network.serializer.SerializerImpl> serializerImplProvider) {
    this.module = module;
    this.serializerImplProvider = serializerImplProvider;
  }

  @Override
  public com.melmelin.data.network.serializer.Serializer get() {
    // Each call asks the provider again and reruns the module method, since nothing is stored
    // here.
    return serializer(module, serializerImplProvider.get());
  }

  // Only stores its arguments; neither is invoked until get().
  public static ApplicationModule_SerializerFactory create(ApplicationModule module, Provider<com.melmelin.data.network.serializer.SerializerImpl> serializerImplProvider) {
    return new ApplicationModule_SerializerFactory(module, serializerImplProvider);
  }

  public static com.melmelin.data.network.serializer.Serializer serializer(ApplicationModule instance, com.melmelin.data.network.serializer.SerializerImpl serializerImpl) {
    // Throws NullPointerException when the module method returns null, rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.serializer(serializerImpl));
  }
}
