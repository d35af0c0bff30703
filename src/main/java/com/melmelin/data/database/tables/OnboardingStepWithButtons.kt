package com.melmelin.data.database.tables

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills buttons with rows whose onboarding_step_id equals this step's id.
 */
data class OnboardingStepWithButtons(
    @Embedded val onboardingStep: OnboardingStepEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "onboarding_step_id"
    )
    val buttons: List<OnboardingStepButtonEntity>
)
