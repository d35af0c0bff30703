/*
 * Relationship kinds with display labels, plus lookups by constant name or by label text that fall
 * back to OTHER when nothing matches.
 */
package com.melmelin.domain.enums

enum class RelationshipType(val label: String) {
    MOTHER("Mother"),
    FATHER("Father"),
    GRANDMOTHER("Grandmother"),
    GRANDFATHER("Grandfather"),
    FRIEND("Friend"),
    AUNTIE("Auntie"),
    UNCLE("Uncle"),
    STEPMOTHER("Stepmother"),
    STEPFATHER("Stepfather"),
    BIRTHMOTHER("Birthmother"),
    BIRTHFATHER("Birthfather"),
    SISTER("Sister"),
    BROTHER("Brother"),
    COUSIN("Cousin"),
    GREATGRANDMOTHER("Great grandmother"),
    GREATGRANDFATHER("Great grandfather"),
    GREATAUNT("Great aunt"),
    GREATUNCLE("Great uncle"),
    NANNY("Nanny"),
    CARER("Carer"),
    FAMILY("Family member"),
    OTHER("Other");

    companion object {
        fun toRelationshipType(value: String): RelationshipType {
            // Matches the exact, case-sensitive constant name; "Mother" makes valueOf throw, which
            // yields OTHER.
            return try {
                RelationshipType.valueOf(value)
            } catch (e: Exception) {
                OTHER
            }
        }

        fun fromRelationshipType(value: RelationshipType?): String {
            // Null becomes "OTHER", so the result always parses back through toRelationshipType.
            return value?.name ?: "OTHER"
        }

        fun matchFromString(value: String): RelationshipType {
            // Empty input goes straight to OTHER, and a failed label match also gives OTHER.
            return when (value) {
                "" -> OTHER
                else -> {
                    return getRelationshipTypeByLabel(value) ?: OTHER
                }
            }
        }

        fun getRelationshipTypeByLabel(label: String): RelationshipType? {
            // Case-sensitive; also tries the input with spaces removed, so "Step mother" finds
            // STEPMOTHER; returns null if nothing matches.
            return values().firstOrNull { it.label == label || it.label == label.replace(" ", "") }
        }
    }

    /**
     * Returns the label, so string templates print "Great aunt" rather than GREATAUNT.
     */
    override fun toString(): String {
        return label
    }
}
