/*
 * Room DAO for onboarding step cards. It reads and replaces steps, and tracks per-card state in
 * isViewed, isClosed and closedAtTimestamp. Closing a card stamps the time in the database and
 * restoring it clears the stamp, while clearViewedCards resets the viewed flag on every card at
 * once.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.data.database.tables.OnboardingStepEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OnboardingStepDao {
    /**
     * Emits all steps and updates on change.
     */
    @Query("SELECT * FROM onboarding_steps_table")
    fun getItems(): Flow<List<OnboardingStepEntity>>

    /**
     * Live single card by id.
     */
    @Query("SELECT * FROM onboarding_steps_table where id = :itemId")
    fun getItemById(itemId: Long): Flow<OnboardingStepEntity>

    /**
     * Looked up by attributeName rather than id.
     */
    @Query("SELECT * FROM onboarding_steps_table where attributeName = :attributeName")
    suspend fun getItemByAttributeName(attributeName: String): OnboardingStepEntity

    /**
     * REPLACE overwrites a card with the same key, including its viewed and closed state.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCard(item: OnboardingStepEntity)

    /**
     * Bulk REPLACE; it also resets the state columns of cards already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<OnboardingStepEntity>)

    /**
     * Removes every card.
     */
    @Query("DELETE FROM onboarding_steps_table")
    suspend fun deleteAllItems()

    /**
     * Deletes a single card by id.
     */
    @Query("DELETE FROM onboarding_steps_table WHERE id = :itemId")
    suspend fun deleteItemById(itemId: Long)

    /**
     * Marks every card as not viewed.
     */
    @Query("UPDATE onboarding_steps_table SET isViewed = 0")
    suspend fun clearViewedCards()

    /**
     * Sets the flag either way for one card.
     */
    @Query("UPDATE onboarding_steps_table SET isViewed = :isViewed WHERE id = :cardId")
    suspend fun setCardViewed(isViewed: Boolean, cardId: Long)

    /**
     * CURRENT_TIMESTAMP is the SQLite UTC text form "YYYY-MM-DD HH:MM:SS", not epoch millis.
     */
    @Query("UPDATE onboarding_steps_table SET isClosed = 1, closedAtTimestamp = CURRENT_TIMESTAMP WHERE id = :itemId")
    suspend fun setItemClosed(itemId: Long)

    /**
     * Reverses setItemClosed by clearing both the flag and the timestamp.
     */
    @Query("UPDATE onboarding_steps_table SET isClosed = 0, closedAtTimestamp = NULL WHERE id = :itemId")
    suspend fun restoreItem(itemId: Long)
}
