/*
 * Pet kinds, each with display text and a drawable icon.
 */
package com.melmelin.domain.enums

import com.melmelin.R

enum class PetType(val petType: String, val image: Int?) {
    DOG("Dog", R.drawable.ic_dog),
    CAT("Cat", R.drawable.ic_cat),
    OTHER("Other", R.drawable.ic_other);


    companion object {
        /**
         * Needs the exact constant name such as "DOG"; the display text "Dog" makes valueOf throw
         * IllegalArgumentException.
         */
        fun toPetType(value: String): PetType {
            return valueOf(value)
        }
    }
}
