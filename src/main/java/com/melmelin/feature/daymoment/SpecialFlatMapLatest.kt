/*
 * Emits into the receiving collector what DayMomentItemsFlatMapLatest.collectFor produces for each
 * value of the journal's has-add-entries flow.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryUiModel
import com.melmelin.domain.usecase.user.GetHasAddEntriesUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * transformLatest cancels the previous collectFor run when a newer value arrives.
 */
private suspend fun FlowCollector<List<EntryUiModel>>.emitSpecial(
    journalId: Long,
    hasAddEntriesUseCase: GetHasAddEntriesUseCase,
    viewModel: DayMomentViewModel,
) = emitAll(
    hasAddEntriesUseCase(
        journalId
    ).transformLatest(DayMomentItemsFlatMapLatest(viewModel, journalId)::collectFor)
)
