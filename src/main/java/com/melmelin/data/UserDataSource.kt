package com.melmelin.data

import com.melmelin.model.User

/**
 * Suspending lookup by id; a missing user gives null.
 */
interface UserDataSource {

    suspend fun getUser(userId: Long): User?
}
