/*
 * Pet sizes are stored by constant name, while toString prints MEDIUM as "Medium".
 */
package com.melmelin.data.database.enumDatabaseTypes

import java.util.Locale

enum class PetSize {
    SMALL, MEDIUM, LARGE;

    override fun toString() =
        super.toString().lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }

    companion object {

        /**
         * Uppercasing first lets "Large" or "large" parse to LARGE.
         */
        fun toPetSize(value: String) = PetSize.valueOf(value.uppercase())

        fun fromPetSize(value: PetSize): String = value.name
    }

}
