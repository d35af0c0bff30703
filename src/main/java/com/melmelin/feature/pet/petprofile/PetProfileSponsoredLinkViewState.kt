/*
 * View-state variant carrying a sponsored link string, which may be null.
 */
package com.melmelin.feature.pet.petprofile

class PetProfileSponsoredLinkViewState(val sponsoredLink: String?) : PetProfileViewState()
