/*
 * Syncs one journal's followers on the injected IO dispatcher, then its invitee when the Coho
 * check passes. Each repository result is inspected: an Error holding an ApiErrorException is
 * recorded, and any other outcome is ignored.
 */
package com.melmelin.domain.usecase

import com.melmelin.data.network.common.Resource
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.recordException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Fetches followers and, if the journal is at least Coho, the invitee, inserting them
 * through the repository. API errors are recorded and do not stop the sync.
 */
class SyncFollowersUseCase @Inject constructor(
    private val journalRepository: JournalRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(journalId: Long): Unit = withContext(ioDispatcher) {
        // Runs before the Coho check and no matter its result, so followers are synced for every
        // journal.
        when (val r = journalRepository.fetchFollowersAndInsert(journalId)) {
            is Resource.Error -> (r.exception as? ApiErrorException)?.recordException()
            else -> {}
        }
        // first() suspends until the flow emits once, then stops collecting, so this is a single
        // snapshot.
        val isAtLeastCoho = getIsAtLeastCohoUseCase(journalId).first()
        // Leaves the whole withContext block with Unit and skips the invitee fetch.
        if (!isAtLeastCoho) return@withContext
        when (val r = journalRepository.fetchInviteeAndInsert(journalId)) {
            is Resource.Error -> (r.exception as? ApiErrorException)?.recordException()
            else -> {}
        }
    }
}
