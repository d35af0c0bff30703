/*
 * View holder for one pet type row. It fills in the name, image and radio state from the model,
 * and it reports radio clicks to the adapter's onPetSelected subject.
 */
package com.melmelin.feature.pet.addpet.adapter

import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import android.widget.TextView
import android.widget.ImageView
import android.widget.RadioButton

class PetTypeVH(viewGroup: ViewGroup, adapterView: PetTypeAdapterView) :
    BaseViewHolder<PetTypeModel, PetTypeAdapterView>(viewGroup, R.layout.item_pet_type, adapterView) {


    init {
        with(itemView) {
            // This subscription is made once per holder. The map reads data when each click
            // happens, not at construction, so it emits whatever model data holds at that moment.
            findViewById<RadioButton>(R.id.pet_type_radio).clicks()
                .map { data }
                .subscribe(adapterView.onPetSelected)
        }
    }

    override fun bind(data: PetTypeModel) {
        super.bind(data)
        with(itemView) {
            findViewById<TextView>(R.id.pet_type_name).text = data.typeName
            findViewById<ImageView>(R.id.pet_type_image).setImageResource(data.image)
            // The checked state is set on every bind, so a recycled row does not keep the previous
            // model's check.
            findViewById<RadioButton>(R.id.pet_type_radio).isChecked = data.isSelected
        }
    }
}
