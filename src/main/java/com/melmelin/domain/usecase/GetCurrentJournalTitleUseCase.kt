/*
 * Turns the current-journal preference into a stream of that journal's primary title.
 */
package com.melmelin.domain.usecase

import kotlinx.coroutines.flow.map
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class GetCurrentJournalTitleUseCase@Inject constructor(
    private val journalRepository: JournalRepository,
    private val preferencesRepository: PreferencesRepository
) {
    operator fun invoke(): Flow<String> {
        // transformLatest cancels the previous journal's title flow whenever the preference emits,
        // so stale titles stop; a null title comes out as an empty string.
        return preferencesRepository.getCurrentJournal().transformLatest {
            emitAll(journalRepository.getPrimaryJournalTitle(it).map { title -> title.orEmpty() })
        }

    }
}
