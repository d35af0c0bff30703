package com.melmelin.repository

import com.melmelin.data.UserDataSource
import com.melmelin.model.User

/**
 * Repository for All users.
 *
 * For now, it uses the LocalDataSource.
 */

class UserRepository(
	private val localDataSource: UserDataSource
	)
	: UserDataSource {
	
	/**
	 * Delegates straight to the local source; nothing is cached here.
	 */
	override suspend fun getUser(userId: Long): User? = localDataSource.getUser(userId)
	
}
