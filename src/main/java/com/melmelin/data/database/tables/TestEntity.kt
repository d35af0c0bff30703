package com.melmelin.data.database.tables

/**
 * Data layer counterpart of [com.melmelin.domain.model.TestItem].
 */
data class TestEntity(
    val id: Long,
    val group: Long,
    val value: String?
)
