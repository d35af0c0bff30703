/*
 * Converts pet kinds to and from constant names; valueOf throws on unknown text.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class PetType {
    DOG, CAT, OTHER;

    companion object {

        fun toPetType(value: String) = PetType.valueOf(value)

        fun fromPetType(value: PetType): String = value.name
    }
}
