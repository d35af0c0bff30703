/*
 * Holds a Room relation result: one journal row with the pets, children and entries that point
 * back to it.
 */
package com.melmelin.data.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.tables.PetEntity

/**
 * For each list, Room collects the rows whose journal_id equals the embedded journal's uid; a
 * journal with no matching rows gets an empty list, not null.
 */
internal data class JournalDataEntity(
    @Embedded val journal: JournalEntity,
    @Relation(
        parentColumn = "uid",
        entityColumn = "journal_id"
    )
    val pets: List<PetEntity>,
    @Relation(
        parentColumn = "uid",
        entityColumn = "journal_id"
    )
    val children: List<ChildEntity>,
    @Relation(
        parentColumn = "uid",
        entityColumn = "journal_id"
    )
    val entries: List<EntryEntity>,
)
