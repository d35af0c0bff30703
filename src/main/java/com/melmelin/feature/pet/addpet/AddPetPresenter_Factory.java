/*
 * Creates AddPetPresenter instances from five providers: context, navigator, session, serializer
 * and the add-pet repository. create only stores the providers and resolves none of them. get
 * resolves all five on each call, in the presenter constructor's parameter order, and passes them
 * to newInstance, which calls that constructor directly.
 */
package com.melmelin.feature.pet.addpet;

import android.content.Context;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.Serializer;
import com.melmelin.base.network.repository.addpet.AddPetDataRepository;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPetPresenter_Factory implements Factory<AddPetPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<AddPetDataRepository> addPetDataRepositoryProvider;

  public AddPetPresenter_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Session> sessionProvider,
      Provider<Serializer> serializerProvider,
      Provider<AddPetDataRepository> addPetDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.serializerProvider = serializerProvider;
    this.addPetDataRepositoryProvider = addPetDataRepositoryProvider;
  }

  @Override
  public AddPetPresenter get() {
    // A new presenter is built on every call and nothing is cached here. If one provider throws,
    // the providers after it in this argument list are never asked.
    return newInstance(contextProvider.get(), navigatorProvider.get(), sessionProvider.get(), serializerProvider.get(), addPetDataRepositoryProvider.get());
  }

  public static AddPetPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Session> sessionProvider,
      Provider<Serializer> serializerProvider,
      Provider<AddPetDataRepository> addPetDataRepositoryProvider) {
    return new AddPetPresenter_Factory(contextProvider, navigatorProvider, sessionProvider, serializerProvider, addPetDataRepositoryProvider);
  }

  // Lets a caller that already holds the five dependencies build a presenter without going through
  // providers; the argument order must match the constructor.
  public static AddPetPresenter newInstance(Context context, Navigator navigator, Session session,
      Serializer serializer, AddPetDataRepository addPetDataRepository) {
    return new AddPetPresenter(context, navigator, session, serializer, addPetDataRepository);
  }
}
