/*
 * Child table access that offers each journal read both as an observable Flow and as a one-shot
 * suspend call, plus inserts, updates and lookups by id or entry.
 */
package com.melmelin.data.database.dao

import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.types.UpdateChildEntity

import kotlinx.coroutines.flow.Flow

interface ChildDao : BaseDao {

    fun getChildrenInJournalFlow(journalId: Long): Flow<List<ChildEntity>>

    suspend fun getChildrenInJournal(journalId: Long): List<ChildEntity>

    suspend fun insertChildren(children: List<ChildEntity>): List<Long>

    suspend fun insert(entity: ChildEntity): Long

    suspend fun update(entity: ChildEntity): Int

    suspend fun getChild(childId: Long): ChildEntity?

    suspend fun getAllChildren(): List<ChildEntity>

    fun getChildrenFlow(): Flow<List<ChildEntity>>

   /**
    * Unlike the other reads, this one is neither suspend nor Flow, so it blocks the calling
    * thread.
    */
   fun getChildrenInEntry(entryId: Long): List<ChildEntity>

    suspend fun updateChild(payload: UpdateChildEntity): Int
}
