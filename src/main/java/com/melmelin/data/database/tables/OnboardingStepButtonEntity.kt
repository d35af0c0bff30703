/*
 * Immutable data class for a button's text, color and link, tied to a step through
 * onboardingStepId.
 */
package com.melmelin.data.database.tables

data class OnboardingStepButtonEntity(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val text: String,
    val color: String,
    val link: String,
    val onboardingStepId: Long
)
