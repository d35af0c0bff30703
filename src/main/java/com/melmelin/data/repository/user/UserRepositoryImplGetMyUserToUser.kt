/*
 * Casts an untyped value to UserEntity and converts it to the domain User.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.database.tables.UserEntity
import com.melmelin.data.database.tables.toUser
import com.melmelin.domain.model.User

private suspend fun mapUserEntity(value: Any?): User {
    return (value as UserEntity).toUser()
}
