/*
 * Domain button on an onboarding step, holding its label, color, link and timestamps.
 */
package com.melmelin.domain.model

data class OnboardingStepButton(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val text: String,
    val color: String,
    val link: String
)
