/*
 * Reads Bean lists either as a one-shot suspending query or as Flows. getBeansByJournalFlow limits
 * its Flow to one journal.
 */
package com.melmelin.domain.repository

import com.melmelin.domain.model.Bean
import kotlinx.coroutines.flow.Flow

interface BeanRepository : BaseRepository {

    fun getAllBeansFlow(): Flow<List<Bean>>

    suspend fun getAllBeans(): List<Bean>

    fun getBeansByJournalFlow(journalId: Long): Flow<List<Bean>>
}
