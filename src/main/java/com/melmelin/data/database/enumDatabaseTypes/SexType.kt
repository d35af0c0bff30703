/*
 * Stores sex values by name: the companion converts text to and from the enum, and toString gives
 * a capitalized label such as "Female".
 */
package com.melmelin.data.database.enumDatabaseTypes

import java.util.Locale

enum class SexType {
    UNSURE,
    MALE,
    FEMALE;

    companion object {
        /**
         * This is case-insensitive, so "female" becomes FEMALE, while an unknown name makes
         * enumValueOf throw.
         */
        fun toSexType(value: String): SexType = enumValueOf(value.uppercase(Locale.ROOT))
        fun fromSexType(value: SexType) = value.name
    }

    override fun toString(): String {
        var stringVariable = super.toString().lowercase(Locale.ROOT)
        if (stringVariable.isNotEmpty()) {
            stringVariable =
                stringVariable.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }
        return stringVariable
    }
}
