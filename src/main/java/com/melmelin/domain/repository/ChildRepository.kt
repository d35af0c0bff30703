/*
 * Combines local reads that return domain Child models with calls wrapped in Resource. addChild
 * and updateChild accept an optional photo File. insertChildren writes ChildEntity rows rather
 * than Child models.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.types.UpdateChildEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.ChildPayload
import com.melmelin.data.network.response.ChildrenResponse
import com.melmelin.domain.model.Child
import kotlinx.coroutines.flow.Flow
import java.io.File

interface ChildRepository : BaseRepository {
    /**
     * Returns a nullable Child, so callers must handle an id with no match. getChildren likewise
     * may return null instead of a list.
     */
    suspend fun getChild(childId: Long): Child?
    suspend fun getChildren(): List<Child>?
    fun getChildrenInJournal(journalId: Long): Flow<List<Child>>
    /**
     * One-shot counterpart of getChildrenInJournal: it returns the current list instead of a Flow.
     */
    suspend fun getChildrenFromJournal(journalId: Long): List<Child>
    suspend fun getMyChildren(): Resource<ChildrenResponse>
    /**
     * The photo is optional: with no file, the child is added without one.
     */
    suspend fun addChild(
        payload: ChildPayload,
        file: File?,
        journalId: Long,
    ): Resource<Child>

    /**
     * As with addChild, the photo is optional.
     */
    suspend fun updateChild(
        childId: Long,
        payload: ChildPayload,
        file: File?,
    ): Resource<UpdateChildEntity>
    /**
     * Takes ChildEntity database rows, not the Child domain model used by the read methods.
     */
    suspend fun insertChildren(children: List<ChildEntity>)
}
