/*
 * Declares session creation from a token and user, plus Flows exposing the auth and FCM tokens.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.UserEntity
import kotlinx.coroutines.flow.Flow

interface SessionRepository : BaseRepository {
    suspend fun createSession(token: String, user: UserEntity)
    suspend fun setFcmToken(token: String)
    val fcmToken: Flow<String>
    val token: Flow<String>
}
