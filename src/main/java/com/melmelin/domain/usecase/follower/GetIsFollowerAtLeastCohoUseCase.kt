/*
 * Turns two permission checks into one live Boolean stream for a journal and user. The stream is
 * true when the user passes the co-owner check from GetIsFollowerCoHoUseCase or the owner check
 * from GetIsFollowerJoHoUseCase.
 */
package com.melmelin.domain.usecase.follower

import com.melmelin.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * 操作対象のユーザーが特定の権限を持つフォロワーであるかを判定するユースケース
 * (共同所有者またはジャーナル所有者であるフォロワーである)
 */
class GetIsFollowerAtLeastCohoUseCase @Inject constructor(
    private val getIsFollowerCohoUseCase: GetIsFollowerCoHoUseCase,
    private val getIsFollowerJohoUseCase: GetIsFollowerJoHoUseCase,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * ジャーナルIDとフォロワーIDを基に、許可された権限を持つフォロワーであるかを判定するメソッド
     */
    operator fun invoke(journalId: Long, followerUserId: Long): Flow<Boolean> {
        // combine emits nothing until both source flows have emitted once, then recomputes on each
        // new value from either; e.g. co-owner false and owner true gives true.
        return combine(
            getIsFollowerCohoUseCase.invoke(journalId, followerUserId),
            getIsFollowerJohoUseCase.invoke(journalId, followerUserId),
            { isFollowerCoho, isFollowerJoho ->
                isFollowerCoho == true || isFollowerJoho
            }
        ).flowOn(ioDispatcher)
    }
}
