/*
 * Casts an untyped value to GetMyUserResponse and converts its nested user into a database
 * UserEntity.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.database.tables.UserEntity
import com.melmelin.data.network.model.toUserEntity
import com.melmelin.data.network.response.GetMyUserResponse

private suspend fun mapMyUserResponse(value: Any?): UserEntity {
    return (value as GetMyUserResponse).user.toUserEntity()
}
