/*
 * Adapter that builds milestone rows and passes itself to each one, so every row pushes its tapped
 * checklist item into the single shared onMilestoneSelected subject.
 */
package com.melmelin.feature.pet.petprofile.adapter

import android.view.ViewGroup

import com.melmelin.adapters.latest.BaseAdapter
import com.melmelin.feature.pet.petprofile.CheckListItemCompleted

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PetMilestoneAdapter @Inject constructor() : BaseAdapter<CheckListItemCompleted, PetMilestoneVH>(), PetMilestoneView {

    override val onMilestoneSelected: PublishSubject<CheckListItemCompleted> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetMilestoneVH {
        // Passing this gives every holder the same adapter-owned subject to emit into.
        return PetMilestoneVH(parent, this)
    }

}
