/*
 * A PetProfileViewState subtype that carries nullable checklist and article lists together.
 */
package com.melmelin.feature.pet.petprofile

class PetProfileMilestonesArticlesDataViewState(
    val checkList: List<CheckListItemCompleted>?,
    val articles: List<Article>?
) : PetProfileViewState()
