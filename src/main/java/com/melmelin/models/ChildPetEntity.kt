/*
 * A selectable adapter entry for a child or pet, told apart by isPet; a child and a pet with equal
 * model ids get the same adapter id.
 */
package com.melmelin.models

import com.melmelin.adapters.latest.Entity

data class ChildPetEntity   (
        var childPetModel:ChildPetModel,
        var isSelected:Boolean =false,
        val isPet:Boolean
):Entity<Long>{
    override fun id()= childPetModel.id
}
