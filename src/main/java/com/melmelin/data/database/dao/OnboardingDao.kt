/*
 * Room DAO that reads onboarding steps together with their buttons, as OnboardingStepWithButtons.
 * Each query is marked @Transaction, so the step rows and the related rows Room loads for them
 * come from one consistent read.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.melmelin.data.database.tables.OnboardingStepWithButtons
import kotlinx.coroutines.flow.Flow

@Dao
abstract class OnboardingDao {

    /**
     * Emits all steps with their buttons and emits again on table changes.
     */
    @Transaction
    @Query("SELECT * FROM onboarding_steps_table")
    abstract fun getOnboardingStepsWithButtons(): Flow<List<OnboardingStepWithButtons>>

    /**
     * Emits the one step with this id.
     */
    @Transaction
    @Query("SELECT * FROM onboarding_steps_table WHERE id = :id")
    abstract fun getOnboardingStepWithButtonsById(id: Int): Flow<OnboardingStepWithButtons>

    /**
     * Blocking one-shot lookup by attributeName, so it must be called off the main thread.
     */
    @Transaction
    @Query("SELECT * FROM onboarding_steps_table WHERE attributeName = :attributeName")
    abstract fun getOnboardingStepWithButtonsByAttributeName(
        attributeName: String
    ): OnboardingStepWithButtons
}
