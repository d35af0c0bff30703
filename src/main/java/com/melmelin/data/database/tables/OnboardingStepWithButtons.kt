package com.melmelin.data.database.tables

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills buttons with rows whose onboardingStepId equals this step's id.
 */
data class OnboardingStepWithButtons(
    @Embedded val onboardingStep: OnboardingStepEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "onboardingStepId"
    )
    val buttons: List<OnboardingStepButtonEntity>
)
