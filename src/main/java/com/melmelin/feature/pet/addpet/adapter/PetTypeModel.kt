/*
 * Row data for a pet type: a drawable, a label, a numeric value that doubles as the id, and a
 * mutable selection flag.
 */
package com.melmelin.feature.pet.addpet.adapter

import androidx.annotation.DrawableRes
import com.melmelin.adapters.latest.Entity

data class PetTypeModel(
    @DrawableRes val image: Int,
    val typeName: String,
    val typeValue: Int,
    var isSelected: Boolean = false
) : Entity<Int> {
    override fun id() = typeValue
}
