/*
 * Fills the presenter and petTypeAdapter fields of an AddPetFragment from two providers.
 * injectMembers asks each provider for one object per call and hands it to the matching static
 * setter. The setters assign the fields directly, so those fields must be visible from this
 * package.
 */
package com.melmelin.feature.pet.addpet;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.feature.pet.addpet.adapter.PetTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPetFragment_MembersInjector implements MembersInjector<AddPetFragment> {
  private final Provider<AddPetPresenter> presenterProvider;

  private final Provider<PetTypeAdapter> petTypeAdapterProvider;

  public AddPetFragment_MembersInjector(Provider<AddPetPresenter> presenterProvider,
      Provider<PetTypeAdapter> petTypeAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.petTypeAdapterProvider = petTypeAdapterProvider;
  }

  public static MembersInjector<AddPetFragment> create(
      Provider<AddPetPresenter> presenterProvider,
      Provider<PetTypeAdapter> petTypeAdapterProvider) {
    return new AddPetFragment_MembersInjector(presenterProvider, petTypeAdapterProvider);
  }

  @Override
  public void injectMembers(AddPetFragment instance) {
    // The presenter is set before the adapter. A second call overwrites both fields with whatever
    // the providers return next, which may be new objects depending on how the providers are
    // scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPetTypeAdapter(instance, petTypeAdapterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.pet.addpet.AddPetFragment.presenter")
  public static void injectPresenter(AddPetFragment instance, AddPetPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melmelin.feature.pet.addpet.AddPetFragment.petTypeAdapter")
  public static void injectPetTypeAdapter(AddPetFragment instance, PetTypeAdapter petTypeAdapter) {
    instance.petTypeAdapter = petTypeAdapter;
  }
}
