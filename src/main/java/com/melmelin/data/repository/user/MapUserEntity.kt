/*
 * Turns a stored user entity into the domain User model through its toUser mapping.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.database.tables.UserEntity
import com.melmelin.data.database.tables.toUser
import com.melmelin.domain.model.User

internal fun UserRepositoryImpl.mapUserEntity(entity: UserEntity): User = entity.toUser()
