/*
 * Room DAO for onboarding step buttons. It replaces stored buttons on insert and streams the
 * buttons of one step, keyed by onboardingStepId.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.data.database.tables.OnboardingStepButtonEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OnboardingStepButtonDao {
    /**
     * REPLACE overwrites buttons with the same primary key, so re-seeding the same buttons is
     * idempotent.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOnboardingStepButtons(onboardingStepButtons: List<OnboardingStepButtonEntity>)

    /**
     * Live list of buttons whose onboardingStepId matches.
     */
    @Query("SELECT * FROM onboarding_step_buttons WHERE onboardingStepId = :onboardingStepId")
    fun getButtonsForOnboardingStep(onboardingStepId: Int): Flow<List<OnboardingStepButtonEntity>>
}
