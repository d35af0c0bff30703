/*
 * Watches the journal with the given id and streams whether the user is its co-owner according to
 * the follower repository. While no journal or journal id is present, the stream emits false
 * instead.
 */
package com.melmelin.domain.usecase.follower

import kotlinx.coroutines.flow.map
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.JournalRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class GetIsFollowerCoHoUseCase @Inject constructor(
    private val followerRepository: FollowerRepository,
    private val journalRepository: JournalRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {
    operator fun invoke(journalId: Long, followerUserId: Long): Flow<Boolean> {
        // transformLatest cancels the running inner co-owner flow whenever the journal flow emits
        // again, so only the newest journal's status reaches collectors.
        return journalRepository.getJournalById(journalId)
            .transformLatest { journal ->
                val isCoOwnerFlow = journal?.journalId?.let {
                    // Mapping with it == true turns both false and a null result from getIsCoOwner
                    // into false.
                    followerRepository.getIsCoOwner(journal.journalId, followerUserId).map { it == true }
                } ?: flowOf(false)
                // emitAll keeps forwarding co-owner updates until the next journal emission
                // replaces this flow.
                emitAll(isCoOwnerFlow)
            }.flowOn(ioDispatcher)
    }
}
