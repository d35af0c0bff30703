@file:JvmName("TestEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.domain.model.TestItem

/**
 * Convert the [TestEntity] to the item in the Domain Layer.
 */
fun TestEntity.toTestItem(): TestItem {
    // The entity's group becomes the domain groupId; value may stay null.
    return TestItem(
        id = id,
        groupId = group,
        value = value
    )
}

/**
 * Convert the [TestItem] to the item in the Data Layer.
 */
fun TestItem.toTestEntity(): TestEntity {
    return TestEntity(
        id = id,
        group = groupId,
        value = value
    )
}
