/*
 * Merges children and pets read from two DAOs into one list of Bean, either as live flows or as a
 * one-shot suspend read. The flow variants sort by createdAt, newest first, while the one-shot
 * read returns children followed by pets, unsorted.
 */
package com.melmelin.data.repository.bean

import com.melmelin.data.database.dao.ChildDao
import com.melmelin.data.database.dao.PetDao
import com.melmelin.data.database.tables.toBean
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Bean
import com.melmelin.domain.repository.BeanRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class BeanRepositoryImpl @Inject constructor(
    private val childDao: ChildDao,
    private val petDao: PetDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BeanRepository {

    override fun getAllBeansFlow(): Flow<List<Bean>> {
        val childrenFlow = childDao.getChildrenFlow().map { children ->
            children.map { it.toBean() }
        }
        val petsFlow = petDao.getPetsFlow().map { pets ->
            pets.map { it.toBean() }
        }

        // combine emits once both flows have emitted and re-emits when either changes; flowOn runs
        // the DAO collection and mapping on ioDispatcher.
        return combine(childrenFlow, petsFlow) { children, pets ->
            (children + pets).sortedByDescending { it.createdAt }
        }.flowOn(ioDispatcher)
    }

    override suspend fun getAllBeans(): List<Bean> = withContext(ioDispatcher) {
        // A null result from either DAO becomes an empty list, so the other source's beans are
        // still returned.
        val children = childDao.getAllChildren()?.map { it.toBean() } ?: emptyList()
        val pets = petDao.getAllPets()?.map { it.toBean() } ?: emptyList()
        children + pets
    }

    override fun getBeansByJournalFlow(journalId: Long): Flow<List<Bean>> {
        val childrenInJournalFlow = childDao.getChildrenInJournalFlow(journalId).map { children ->
            children.map { it.toBean() }
        }
        val petsInJournalFlow = petDao.getPetsInJournalFlow(journalId).map { pets ->
            pets.map { it.toBean() }
        }

        // Same merge and ordering as getAllBeansFlow, limited to journalId.
        return combine(childrenInJournalFlow, petsInJournalFlow) { children, pets ->
            (children + pets).sortedByDescending { it.createdAt }
        }.flowOn(ioDispatcher)
    }
}
