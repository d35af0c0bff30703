/*
 * Immutable data class for one onboarding card: its message, color and image, three event names,
 * and viewed and closed flags.
 */
package com.melmelin.data.database.tables

/**
 * Only journalId and order may be null.
 */
data class OnboardingStepEntity(
    val id: Long,
    val journalId: Long?,
    val isClosed: Boolean,
    val cardMessage: String,
    val cardColor: String,
    val cardImageUrl: String,
    val attributeName: String,
    val ignoreEventName: String,
    val actionEventName: String,
    val viewEventName: String,
    val cardViewed: Boolean,
    val order: Int?
)
