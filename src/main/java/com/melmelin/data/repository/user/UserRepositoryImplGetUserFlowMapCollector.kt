/*
 * Adapts a downstream collector of User so it accepts UserEntity values, converting each to User
 * and passing null through as null.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.database.tables.UserEntity
import com.melmelin.data.database.tables.toUser
import com.melmelin.domain.model.User

import kotlinx.coroutines.flow.FlowCollector

internal class UserRepositoryImplGetUserFlowMapCollector<T>(
    private val collector: FlowCollector<User?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as UserEntity?)?.toUser())
    }
}
