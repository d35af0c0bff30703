package com.melmelin.feature.pet.addpet.adapter

import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.item_pet_type.view.*

class PetTypeVH(viewGroup: ViewGroup, adapterView: PetTypeAdapterView) :
    BaseViewHolder<PetTypeModel, PetTypeAdapterView>(viewGroup, R.layout.item_pet_type, adapterView) {


    init {
        with(itemView) {
            // Subscribed once per holder; data is read at click time, so a rebound holder emits
            // its current model.
            pet_type_radio.clicks()
                .map { data }
                .subscribe(adapterView.onPetSelected)
        }
    }

    override fun bind(data: PetTypeModel) {
        super.bind(data)
        with(itemView) {
            pet_type_name.text = data.typeName
            pet_type_image.setImageResource(data.image)
            // Each bind resets the radio to the model's flag.
            pet_type_radio.isChecked = data.isSelected
        }
    }
}
