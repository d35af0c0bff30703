/*
 * Emits whether the current user owns a journal by comparing the journal's owner ID with the
 * user's ID. It re-emits when either the journal or the user changes.
 */
package com.melmelin.domain.usecase.user

import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class GetIsJournalOwnerUseCase @Inject constructor(
  val userRepository: UserRepository,
  private val journalRepository: JournalRepository,
  @IoDispatcher val ioDispatcher: CoroutineDispatcher
) {

  operator fun invoke(journalId: Long) : Flow<Boolean> =
    journalRepository.getJournalById(journalId).flatMapLatest {
      userRepository.getUserFlow().mapLatest { user ->
        (user == null || it == null) == false && it?.ownerId == user?.userId
      }
        .flowOn(ioDispatcher)

    }

}
