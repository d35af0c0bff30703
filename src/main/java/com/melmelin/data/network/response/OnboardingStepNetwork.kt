/*
 * Describes one onboarding step: its button list, title, colors, top image, target
 * OperatingSystemResponse, minimum client version and event names, plus a deleted flag and
 * timestamps.
 */
package com.melmelin.data.network.response

/**
 * journalId is the only nullable field, so a step may carry no journal.
 */
data class OnboardingStepNetwork(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val onboardingStepButtons: List<OnboardingStepButtonNetwork>,
    val attributeName: String,
    val journalId: Long?,
    val title: String,
    val operatingSystem: OperatingSystemResponse,
    val backgroundColor: String,
    val topImageLink: String,
    val minClientVersion: String,
    val clickEventName: String,
    val viewEventName: String,
    val completedEventName: String,
    val ignoredEventName: String,
)
