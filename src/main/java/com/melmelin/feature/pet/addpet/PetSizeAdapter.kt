/*
 * An ArrayAdapter whose size choices are rebuilt from the pet type and the measurement system,
 * always with a leading "Size" placeholder at position 0. updateItems replaces the whole list in
 * place, so real sizes always sit at positions 1 to 3.
 */
package com.melmelin.feature.pet.addpet

import android.content.Context
import android.widget.ArrayAdapter

class PetSizeAdapter(context: Context, resource: Int, items: MutableList<String>) :
    ArrayAdapter<String>(context, resource, items) {

    fun updateItems(typeName: String, measurementSystem: String) {
        clear()
        // Only an exact, case-sensitive "IMPERIAL" selects pound labels, and any other value gives
        // kilograms. The type name is uppercased, so "dog" and "Dog" both match, while every other
        // type gets the cat ranges. For example, ("Dog", "METRIC") gives Size, Small (0-9kg),
        // Medium (9-23kg), Large (23+kg).
        val newItems = when (measurementSystem) {
            "IMPERIAL" -> when (typeName.uppercase()) {
                "DOG" -> listOf(
                    "Size",
                    PetSizeImperialEnum.SMALLDOG.value,
                    PetSizeImperialEnum.MEDIUMDOG.value,
                    PetSizeImperialEnum.LARGEDOG.value
                )
                else -> listOf(
                    "Size",
                    PetSizeImperialEnum.SMALLCAT.value,
                    PetSizeImperialEnum.MEDIUMCAT.value,
                    PetSizeImperialEnum.LARGECAT.value
                )
            }
            else -> when (typeName.uppercase()) {
                "DOG" -> listOf(
                    "Size",
                    PetSizeMetricsEnum.SMALLDOG.value,
                    PetSizeMetricsEnum.MEDIUMDOG.value,
                    PetSizeMetricsEnum.LARGEDOG.value
                )
                else -> listOf(
                    "Size",
                    PetSizeMetricsEnum.SMALLCAT.value,
                    PetSizeMetricsEnum.MEDIUMCAT.value,
                    PetSizeMetricsEnum.LARGECAT.value
                )
            }
        }
        // clear and addAll each notify observers by default, so bound views refresh after this
        // call.
        addAll(newItems)
    }
}
