/*
 * Converts database onboarding-step rows and their joined buttons into domain OnboardingStep
 * values. The list form maps each row through the single-row form, so both use the same field
 * mapping.
 */
@file:JvmName("OnboardingStepKt")

package com.melmelin.domain.model

import com.melmelin.data.database.tables.OnboardingStepWithButtons

/**
 * Every step in the result has isViewed set to false. Order and size match the input, so an empty
 * list gives an empty list.
 */
fun List<OnboardingStepWithButtons>.entitiesToOnboardingSteps(): List<OnboardingStep> =
    map { it.entityToOnboardingStep(false) }


/**
 * isDeleted is copied from the entity's isClosed flag, and isViewed comes only from the argument.
 */
fun OnboardingStepWithButtons.entityToOnboardingStep(
    isCardViewed: Boolean
): OnboardingStep {
    return OnboardingStep(
        id = onboardingStep.id,
        journalId = onboardingStep.journalId,
        isDeleted = onboardingStep.isClosed,
        actionMessage = onboardingStep.cardMessage,
        cardColor = onboardingStep.cardColor,
        cardImageUrl = onboardingStep.cardImageUrl,
        attributeName = onboardingStep.attributeName,
        actionButtons = this.buttons.map {
            // Each button is copied field for field, in the same order as the entity's button
            // list.
            OnboardingStepButton(
                id = it.id,
                deleted = it.deleted,
                timestamp = it.timestamp,
                lastUpdatedTimestamp = it.lastUpdatedTimestamp,
                text = it.text,
                color = it.color,
                link = it.link
            )
        },
        ignoreEventName = onboardingStep.ignoreEventName,
        actionEventName = onboardingStep.actionEventName,
        viewEventName = onboardingStep.viewEventName,
        isViewed = isCardViewed
    )
}
