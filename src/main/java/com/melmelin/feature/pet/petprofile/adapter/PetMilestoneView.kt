/*
 * Contract that lets milestone holders emit a selected item without depending on the adapter
 * class.
 */
package com.melmelin.feature.pet.petprofile.adapter

import com.melmelin.feature.pet.petprofile.CheckListItemCompleted

import io.reactivex.subjects.PublishSubject

interface PetMilestoneView {
    val onMilestoneSelected: PublishSubject<CheckListItemCompleted>
}
