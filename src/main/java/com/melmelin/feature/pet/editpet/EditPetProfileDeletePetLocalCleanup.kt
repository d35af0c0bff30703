/*
 * Removes a pet from local storage and the in-memory journal, saves the journal, then sets the
 * children-updated flag; journal must be non-null or the !! throws.
 */
package com.melmelin.feature.pet.editpet

import com.melmelin.global.Application
import io.reactivex.functions.Function

internal class EditPetProfileDeletePetLocalCleanup(
    private val petId: Long
) : Function<Unit, Unit> {
    override fun apply(it: Unit) {
        // delete pet locally
        Application.appDB.deletePet(petId)
        Application.journal!!.pets.removeIf { x -> x.id != null && x.id == petId }
        Application.appDB.addJournal(Application.journal!!)
        Application.isChildrenUpdated = true
    }
}
