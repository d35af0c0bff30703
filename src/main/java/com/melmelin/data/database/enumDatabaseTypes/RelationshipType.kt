/*
 * Maps relationships to and from constant names and supplies a fallback display label.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class RelationshipType {
    MOTHER,
    FATHER,
    GRANDMOTHER,
    GRANDFATHER,
    FRIEND,
    AUNTIE,
    UNCLE,
    STEPMOTHER,
    STEPFATHER,
    BIRTHMOTHER,
    BIRTHFATHER,
    SISTER,
    BROTHER,
    COUSIN,
    GREATGRANDMOTHER,
    GREATGRANDFATHER,
    GREATAUNT,
    GREATUNCLE,
    NANNY,
    CARER,
    FAMILY,
    OTHER;

    companion object {
        /**
         * Any exception from valueOf, such as for an unknown or lowercase name, yields OTHER
         * instead of propagating.
         */
        fun toRelationshipType(value: String): RelationshipType = try {
            RelationshipType.valueOf(value)
        } catch (e: Exception) {
            OTHER
        }

        fun fromRelationshipType(value: RelationshipType): String = value.name

        /**
         * Null or empty labels display as "Other"; any other label is returned unchanged.
         */
        fun getRelationshipLabel(label: String?): String {
            return if (label.isNullOrEmpty()) "Other" else label
        }
    }
}
