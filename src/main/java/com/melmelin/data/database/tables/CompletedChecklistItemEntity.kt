/*
 * Plain data holder linking a checklist item to user, pet and child ids, with an optional bean
 * type, a deleted flag and timestamps.
 */
package com.melmelin.data.database.tables

import com.melmelin.data.database.enumDatabaseTypes.BeanType

data class CompletedChecklistItemEntity(
    val completedChecklistItemId: Long,
    val userId: Long,
    val petId: Long,
    val childId: Long,
    val checklistItemId: Long,
    val beanType: BeanType?,
    val deleted: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
