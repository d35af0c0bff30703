/*
 * Converts Room's joined onboarding-step result into domain models. The embedded step's columns
 * are copied into an OnboardingStep, and its related button rows go through the list extension to
 * become OnboardingStepButton items in the same order.
 */
package com.melmelin.data.database.tables

import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.model.OnboardingStepButton

/**
 * Some fields are renamed on the way: isClosed becomes isDeleted, cardMessage becomes
 * actionMessage, and cardViewed becomes isViewed.
 */
fun OnboardingStepWithButtons.toOnboardingStep() = OnboardingStep(
    id = this.onboardingStep.id,
    journalId = this.onboardingStep.journalId,
    isDeleted = this.onboardingStep.isClosed,
    cardColor = this.onboardingStep.cardColor,
    cardImageUrl = this.onboardingStep.cardImageUrl,
    actionMessage = this.onboardingStep.cardMessage,
    attributeName = this.onboardingStep.attributeName,
    actionButtons = this.buttons.toOnboardingStepButtonItems(),
    ignoreEventName = this.onboardingStep.ignoreEventName,
    actionEventName = this.onboardingStep.actionEventName,
    viewEventName = this.onboardingStep.viewEventName,
    isViewed = this.onboardingStep.cardViewed,
)

/**
 * Builds a new list in input order, so an empty button list gives an empty list.
 */
fun List<OnboardingStepButtonEntity>.toOnboardingStepButtonItems(): MutableList<OnboardingStepButton> {
    val items = ArrayList<OnboardingStepButton>()
    for (item in this) {
        items += OnboardingStepButton(
            id = item.id,
            deleted = item.deleted,
            timestamp = item.timestamp,
            lastUpdatedTimestamp = item.lastUpdatedTimestamp,
            text = item.text,
            color = item.color,
            link = item.link
        )

    }
    return items
}
