/*
 * Emits whether the current user is a co-owner of a journal. It watches both the journal and the
 * user and recomputes whenever either one changes. A newer journal or user value cancels the
 * pending inner lookup.
 */
package com.melmelin.domain.usecase.user

import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class GetIsCoOwnerUseCase @Inject constructor(
  val userRepository: UserRepository,
  val followerRepository: FollowerRepository,
  private val journalRepository: JournalRepository,
  @IoDispatcher val ioDispatcher: CoroutineDispatcher
) {

  /**
   * The flow is nullable because the follower store's value is passed through unchanged. Only the
   * cases decided here emit a plain false.
   */
  operator fun invoke(journalId: Long) : Flow<Boolean?> =
    journalRepository.getJournalById(journalId).flatMapLatest {  journal ->
      userRepository.getUserFlow().flatMapLatest { user ->
        if (journal == null || user == null)
          // A missing journal or user gives false instead of a follower query. Without this check,
          // the null IDs would have to go to the follower store.
          flowOf(false)
        else
          followerRepository.getIsCoOwner(journal.journalId, user.userId)
      }
        .flowOn(ioDispatcher)
    }

}
