/*
 * Room DAO for the locally stored user. Reads take the first row with LIMIT 1, so the table is
 * treated as holding one user. Writes replace the whole row, update it by key, or update only the
 * subscription columns through UpdateSubscriptionEntity.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melmelin.data.database.tables.UserEntity
import com.melmelin.data.database.types.UpdateSubscriptionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao: BaseDao {

    /**
     * REPLACE overwrites a stored user with the same key and returns the rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity): Long?

    @Update(entity = UserEntity::class)
    suspend fun updateUser(user: UserEntity): Int

    /**
     * Partial update that changes only the columns UpdateSubscriptionEntity declares; it returns
     * the number of rows changed.
     */
    @Update(entity = UserEntity::class)
    suspend fun updateUserSubscription(payload: UpdateSubscriptionEntity): Int

    /**
     * Returns null when no user is stored.
     */
    @Query("SELECT * FROM user_table LIMIT 1")
    suspend fun getUser(): UserEntity?

    /**
     * Get User
     */
    @Query("SELECT * FROM user_table LIMIT 1")
    fun getUserFlow(): Flow<UserEntity?>?
}
