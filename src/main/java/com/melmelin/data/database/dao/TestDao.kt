/*
 * Room DAO for test_table items, grouped by expenseGroupId. It offers reads, a count per group,
 * insert and update with replace, and delete by entity.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melmelin.data.database.tables.TestEntity

@Dao
interface TestDao : BaseDao {

    /**
     * Reads every item in the table.
     */
    @Query("SELECT * from test_table")
    suspend fun getAllItems(): List<TestEntity?>

    /**
     * Returns null if no item has this id.
     */
    @Query("SELECT * from test_table where id = :itemId")
    suspend fun getItemById(itemId: Long): TestEntity?

    @Query("SELECT * from test_table where expenseGroupId = :groupId")
    suspend fun getItemByGroup(groupId: Long): List<TestEntity?>

    /**
     * Inserting an item with an existing key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addItem(item: TestEntity?)

    /**
     * Matches by primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(item: TestEntity?)

    /**
     * Deletes the row matching the item's primary key.
     */
    @Delete(entity = TestEntity::class)
    suspend fun deleteItem(item: TestEntity?)

    /**
     * Counts items in one group, 0 if none.
     */
    @Query("SELECT COUNT(*) FROM test_table WHERE expenseGroupId = :groupId")
    suspend fun getItemCountByGroup(groupId: Long): Long
}
