package com.melmelin.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.melmelin.data.database.types.FullEntry

/**
 * The full-entry DAO is the union of the entry, child, pet, emotion, comment, reply and tag DAOs;
 * each part is served by that DAO's own implementation. insertFullEntryTransaction runs in one
 * transaction, as its @Transaction asks.
 */
@Suppress("ClassName")
class FullEntryDao_Impl(private val __db: RoomDatabase) : FullEntryDao,
    ChildDao by ChildDao_Impl(__db), PetDao by PetDao_Impl(__db), EntryDao by EntryDao_Impl(__db),
    EmotionDao by EmotionDao_Impl(__db), CommentDao by CommentDao_Impl(__db),
    EntryPetTagDao by EntryPetTagDao_Impl(__db), EntryChildTagDao by EntryChildTagDao_Impl(__db),
    CommentReplyDao by CommentReplyDao_Impl(__db) {

    override suspend fun insertFullEntryTransaction(fullEntryResponse: FullEntry) {
        __db.withTransaction { super<FullEntryDao>.insertFullEntryTransaction(fullEntryResponse) }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> =
            (EntryDao_Impl.getRequiredConverters() + EmotionDao_Impl.getRequiredConverters() +
                CommentDao_Impl.getRequiredConverters() + CommentReplyDao_Impl.getRequiredConverters()).distinct()
    }
}
