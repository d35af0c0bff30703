/*
 * A PetProfileViewState subtype that carries one non-null article URL string.
 */
package com.melmelin.feature.pet.petprofile

class PetProfileNavigateArticleViewState(val url: String) : PetProfileViewState()
