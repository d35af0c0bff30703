/*
 * Creates EditPetProfilePresenter instances from six providers: the edit and delete repositories,
 * the serializer, the navigator, the context and the session. create only stores the providers and
 * resolves none of them. get resolves all six on each call and passes them to newInstance, which
 * calls the presenter constructor with the repositories first.
 */
package com.melmelin.feature.pet.editpet;

import android.content.Context;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.Serializer;
import com.melmelin.base.network.repository.addpet.DeletePetDataRepository;
import com.melmelin.base.network.repository.addpet.EditPetDataRepository;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditPetProfilePresenter_Factory implements Factory<EditPetProfilePresenter> {
  private final Provider<EditPetDataRepository> editPetDataRepositoryProvider;

  private final Provider<DeletePetDataRepository> deletePetDataRepositoryProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public EditPetProfilePresenter_Factory(
      Provider<EditPetDataRepository> editPetDataRepositoryProvider,
      Provider<DeletePetDataRepository> deletePetDataRepositoryProvider,
      Provider<Serializer> serializerProvider, Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    this.editPetDataRepositoryProvider = editPetDataRepositoryProvider;
    this.deletePetDataRepositoryProvider = deletePetDataRepositoryProvider;
    this.serializerProvider = serializerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EditPetProfilePresenter get() {
    // Providers are resolved left to right: edit repository, delete repository, serializer,
    // navigator, context, session. If one throws, the later providers are never asked and no
    // presenter is built.
    return newInstance(editPetDataRepositoryProvider.get(), deletePetDataRepositoryProvider.get(), serializerProvider.get(), navigatorProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static EditPetProfilePresenter_Factory create(
      Provider<EditPetDataRepository> editPetDataRepositoryProvider,
      Provider<DeletePetDataRepository> deletePetDataRepositoryProvider,
      Provider<Serializer> serializerProvider, Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    return new EditPetProfilePresenter_Factory(editPetDataRepositoryProvider, deletePetDataRepositoryProvider, serializerProvider, navigatorProvider, contextProvider, sessionProvider);
  }

  // Lets a caller that already holds all six dependencies build a presenter without providers. The
  // parameter order differs from the add-pet factory's, so arguments must follow this signature.
  public static EditPetProfilePresenter newInstance(
      EditPetDataRepository editPetDataRepository,
      DeletePetDataRepository deletePetDataRepository, Serializer serializer, Navigator navigator,
      Context context, Session session) {
    return new EditPetProfilePresenter(editPetDataRepository, deletePetDataRepository, serializer, navigator, context, session);
  }
}
