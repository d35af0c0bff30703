/*
 * View holder that shows a checklist item's title with a green or grey check icon, and reports
 * taps on the whole row through the adapter's subject.
 */
package com.melmelin.feature.pet.petprofile.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.feature.pet.petprofile.CheckListItemCompleted

class PetMilestoneVH(parent: ViewGroup, adapterView: PetMilestoneView) :
    BaseViewHolder<CheckListItemCompleted, PetMilestoneView>(parent, R.layout.item_pet_milestone, adapterView) {

    init {
        // The map lambda reads data when the tap happens, not when the holder is built, so a
        // recycled holder emits the item it currently shows.
        itemView.clicks()
            .map { data }
            .subscribe(adapterView.onMilestoneSelected)
    }

    override fun bind(data: CheckListItemCompleted) {
        super.bind(data)
        // Throws if checkListItem or isChecked is null, so bind needs both set.
        itemView.findViewById<TextView>(R.id.milestone_text).text = data.checkListItem!!.title
        if (data.isChecked!!) {
            itemView.findViewById<TextView>(R.id.milestone_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_check_green, 0, 0, 0)
        } else {
            itemView.findViewById<TextView>(R.id.milestone_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_check_grey, 0, 0, 0)
        }

    }

}
