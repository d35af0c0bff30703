package com.melmelin.data.repository.user

import com.melmelin.data.database.tables.UserEntity
import com.melmelin.domain.model.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted UserEntity (or null) to a User (or null)
private class UserRepositoryImplGetUserFlowMapped(
    private val upstream: Flow<UserEntity?>,
) : Flow<User?> {
    /**
     * Each collect call collects upstream again and forwards values in upstream order, so nothing
     * is cached.
     */
    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect(UserRepositoryImplGetUserFlowMapCollector<UserEntity?>(collector))
    }
}
