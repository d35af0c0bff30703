/*
 * Adapter for pet type rows that passes itself to each view holder, so that clicks from every row
 * go into one shared selection subject.
 */
package com.melmelin.feature.pet.addpet.adapter

import android.view.ViewGroup
import com.melmelin.adapters.latest.BaseAdapter
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PetTypeAdapter @Inject constructor() : BaseAdapter<PetTypeModel, PetTypeVH>(),
    PetTypeAdapterView {
    /**
     * A PublishSubject replays nothing, so observers receive only the clicks made after they
     * subscribe.
     */
    override val onPetSelected: PublishSubject<PetTypeModel> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetTypeVH {
        return PetTypeVH(parent, this)
    }
}
