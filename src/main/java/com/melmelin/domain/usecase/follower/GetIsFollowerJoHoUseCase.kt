/*
 * Streams whether the given user owns the journal by comparing the journal's ownerId with the user
 * id each time the journal emits.
 */
package com.melmelin.domain.usecase.follower

import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.JournalRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class GetIsFollowerJoHoUseCase @Inject constructor(
    private val journalRepository: JournalRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {
    operator fun invoke(journalId: Long, followerUserId: Long): Flow<Boolean> {
        return journalRepository.getJournalById(journalId)
            .mapLatest { journal ->
                journal?.ownerId == followerUserId
            }
            .flowOn(ioDispatcher)
    }
}
