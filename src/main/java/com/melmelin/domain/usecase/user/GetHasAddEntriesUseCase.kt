/*
 * Emits whether the current user may add entries to a given journal, and updates the answer as the
 * stored user changes. Each new user value cancels the previous follower lookup and starts a new
 * one, so old results are dropped. The lookup runs on the IO dispatcher.
 */
package com.melmelin.domain.usecase.user

import kotlinx.coroutines.flow.map
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class GetHasAddEntriesUseCase @Inject constructor(
  private val userRepository: UserRepository,
  val followerRepository: FollowerRepository,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher
){

  operator fun invoke(journalId: Long) : Flow<Boolean> =
    userRepository.getUserFlow().flatMapLatest {
      // No current user means no permission. For a non-null user, a null result from the follower
      // store also becomes false through the hasAdd == true check.
      if (it == null)
        flowOf(false)
      else
        followerRepository.getHasAddEntries(journalId, it.userId).map { hasAdd -> hasAdd == true }
    }.flowOn(ioDispatcher)
}
