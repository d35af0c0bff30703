/*
 * Domain onboarding card that carries its message, styling, image, attribute name, action buttons
 * and the event names for view, action and ignore.
 */
package com.melmelin.domain.model

data class OnboardingStep(
    val id: Long,
    val journalId: Long?,
    val isDeleted: Boolean,
    val actionMessage: String,
    val cardColor: String,
    val cardImageUrl: String,
    val attributeName: String,
    val actionButtons: List<OnboardingStepButton>,
    val ignoreEventName: String,
    val actionEventName: String,
    val viewEventName: String,
    val isViewed: Boolean
)
