/*
 * Describes one onboarding step button by its text, color and link, plus a deleted flag and two
 * timestamps.
 */
package com.melmelin.data.network.response

data class OnboardingStepButtonNetwork(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val text: String,
    val color: String,
    val link: String,
)
