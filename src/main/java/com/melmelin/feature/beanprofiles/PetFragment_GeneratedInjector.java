/*
 * Component entry point through which a PetFragment receives its field injections.
 */
package com.melmelin.feature.beanprofiles;

public interface PetFragment_GeneratedInjector {
  void injectPetFragment(PetFragment petFragment);
}
