/*
 * Merges the co-owner and journal-owner checks into one live flag that is true when either one
 * holds, and re-evaluates whenever either source emits.
 */
package com.melmelin.domain.usecase.user

import com.melmelin.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class GetIsAtLeastCohoUseCase @Inject constructor(
  private val getIsCoOwnerUseCase: GetIsCoOwnerUseCase,
  private val getIsJournalOwnerUseCase: GetIsJournalOwnerUseCase,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

  /**
   * combine emits nothing until both sources have emitted at least once. A null co-owner value
   * counts as false, so null with owner true gives true.
   */
  operator fun invoke(journalId: Long) : Flow<Boolean> =
    combine(
      getIsCoOwnerUseCase(journalId),
      getIsJournalOwnerUseCase(journalId)
    ) { isCoOwner, isJournalOwner ->
      isCoOwner == true || isJournalOwner
    }
      .flowOn(ioDispatcher)
}
