/*
 * Holds every pet profile screen value in one immutable data class, with each field defaulting to
 * null, so a state can name only the fields it sets.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet

data class PetProfileFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val pet: Pet? = null,
    val sponsoredLink: String? = null,
    val petCount: String? = null,
    val checkList: List<CheckListItemCompleted>? = null,
    val articles: List<Article>? = null,
    val milestonesCount: String? = null,
    val petId: Long? = null,
    val shouldNavigate: Boolean? = null
)
