package com.melmelin.data.database.associativetables

/**
 * Join row that links one entry to one tagged pet, one row per pair.
 */
data class EntryPetTag(
    val petEntryId: Long, // entry id
    val petId: Long // pet id
)
