/*
 * View state carrying a sponsored link string, which may be null.
 */
package com.melmelin.feature.pet.addpet

class AddPetSponsoredLinkViewState(val sponsoredLink: String?): AddPetViewState()
