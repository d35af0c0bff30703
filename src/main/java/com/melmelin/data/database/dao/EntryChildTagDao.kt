/*
 * Reads and writes entry-to-child links: bulk insert, child ids per entry as a stream, entry ids
 * per child, and a clean-up call scoped to one entry.
 */
package com.melmelin.data.database.dao

import com.melmelin.data.database.associativetables.EntryChildTag

import kotlinx.coroutines.flow.Flow

interface EntryChildTagDao : BaseDao {

    suspend fun insertChildTags(childTags: List<EntryChildTag>): List<Long>

    fun getChildTagsForEntryId(childEntryId: Long): Flow<List<Long>>

    suspend fun clearUnusedChildTags(childTags: List<Long>, childEntryId: Long)

    fun getEntryIdsForChild(childId: Long): List<Long>
}
