/*
 * Emits whether GetIsJournalOwnerUseCase confirms ownership of at least one journal from the
 * repository's journal flow. The check runs again on every new journal list.
 */
package com.melmelin.domain.usecase.user

import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.JournalRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class OwnsAnyJournalUseCase @Inject constructor(
    private val journalRepository: JournalRepository,
    private val isJournalOwnerUseCase: GetIsJournalOwnerUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> = journalRepository.getJournalsFlow()
        .transformLatest { journals ->
            val ownsAny = journals.orEmpty().any { journal ->
                isJournalOwnerUseCase(journal.journalId).first()
            }
            emitAll(flowOf(ownsAny))
        }
        .flowOn(ioDispatcher)
}
