/*
 * Groups a pet, a CheckListItem, a checklist id, a journal id and a fromPet flag.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet

data class MilestoneSelectModel(
    val fromPet: Boolean,
    val pet: Pet,
    val checkListId: Long,
    val checkListItem: CheckListItem,
    val journalId: Long
)
