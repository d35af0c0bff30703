/*
 * Fills the three injected fields of PetProfileFragment (its presenter, milestone adapter and
 * article adapter) from Dagger providers. injectMembers pulls one value from each provider and
 * passes it to a static setter for that field. Each setter can also be called alone to set a
 * single field. The fields are assigned directly, so they must stay non-private on the fragment.
 */
package com.melmelin.feature.pet.petprofile;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.feature.pet.petprofile.adapter.PetMilestoneAdapter;
import com.melmelin.feature.pet.petprofile.articleadapter.PetArticleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetProfileFragment_MembersInjector implements MembersInjector<PetProfileFragment> {
  private final Provider<PetProfilePresenter> presenterProvider;

  private final Provider<PetMilestoneAdapter> adapterProvider;

  private final Provider<PetArticleAdapter> articleAdapterProvider;

  public PetProfileFragment_MembersInjector(Provider<PetProfilePresenter> presenterProvider,
      Provider<PetMilestoneAdapter> adapterProvider,
      Provider<PetArticleAdapter> articleAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.articleAdapterProvider = articleAdapterProvider;
  }

  public static MembersInjector<PetProfileFragment> create(
      Provider<PetProfilePresenter> presenterProvider,
      Provider<PetMilestoneAdapter> adapterProvider,
      Provider<PetArticleAdapter> articleAdapterProvider) {
    return new PetProfileFragment_MembersInjector(presenterProvider, adapterProvider, articleAdapterProvider);
  }

  @Override
  public void injectMembers(PetProfileFragment instance) {
    // Each provider is queried once per call, in the order presenter, milestone adapter, article
    // adapter. Whether repeated injections share instances depends on each provider.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectArticleAdapter(instance, articleAdapterProvider.get());
  }

  /**
   * Records the fully qualified fragment field that this setter writes.
   */
  @InjectedFieldSignature("com.melmelin.feature.pet.petprofile.PetProfileFragment.presenter")
  public static void injectPresenter(PetProfileFragment instance,
      PetProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melmelin.feature.pet.petprofile.PetProfileFragment.adapter")
  public static void injectAdapter(PetProfileFragment instance, PetMilestoneAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.melmelin.feature.pet.petprofile.PetProfileFragment.articleAdapter")
  public static void injectArticleAdapter(PetProfileFragment instance,
      PetArticleAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }
}
