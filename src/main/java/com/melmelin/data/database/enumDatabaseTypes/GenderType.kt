/*
 * Converts gender values to and from constant names; valueOf rejects any other spelling by
 * throwing.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class GenderType {
    UNSURE, MALE, FEMALE;

    companion object {
        fun toGenderType(value: String) = GenderType.valueOf(value)

        fun fromGenderType(value: GenderType): String = value.name
    }
}
