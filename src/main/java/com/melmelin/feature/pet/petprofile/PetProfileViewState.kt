/*
 * Sealed base for the profile view states, so its subclasses must sit in this package and module.
 */
package com.melmelin.feature.pet.petprofile

sealed class PetProfileViewState
