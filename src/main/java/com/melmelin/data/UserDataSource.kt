package com.melmelin.data

import com.melmelin.model.User

/**
 * Suspending lookup by id; the non-null return type leaves no null for a missing user.
 */
interface UserDataSource {

    suspend fun getUser(userId: Long): User
}
