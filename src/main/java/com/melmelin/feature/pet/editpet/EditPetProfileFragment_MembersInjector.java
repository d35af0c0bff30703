/*
 * Sets the presenter field of an EditPetProfileFragment from a provider. injectMembers takes one
 * presenter from the provider per call and passes it to injectPresenter, which assigns the field
 * directly, so that field must be visible from this package.
 */
package com.melmelin.feature.pet.editpet;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditPetProfileFragment_MembersInjector implements MembersInjector<EditPetProfileFragment> {
  private final Provider<EditPetProfilePresenter> presenterProvider;

  public EditPetProfileFragment_MembersInjector(
      Provider<EditPetProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPetProfileFragment> create(
      Provider<EditPetProfilePresenter> presenterProvider) {
    return new EditPetProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditPetProfileFragment instance) {
    // Each call replaces the fragment's presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.pet.editpet.EditPetProfileFragment.presenter")
  public static void injectPresenter(EditPetProfileFragment instance,
      EditPetProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
