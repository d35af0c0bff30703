/*
 * Turns an update-user network response into a database user entity by mapping its nested user.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.database.tables.UserEntity
import com.melmelin.data.network.model.toUserEntity
import com.melmelin.data.network.response.UpdateUserResponse

internal fun UserRepositoryImpl.mapUpdateUserResponse(response: UpdateUserResponse): UserEntity =
    response.user.toUserEntity()
