package com.melmelin.domain.model

/**
 * Holds an id, a group id and a nullable string value; data-class equality compares all three.
 */
data class TestItem(
    val id: Long,
    val groupId: Long,
    val value: String?
)
