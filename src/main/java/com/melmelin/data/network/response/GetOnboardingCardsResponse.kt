/*
 * Wraps onboarding steps, with status and message both allowed to be null.
 */
package com.melmelin.data.network.response

data class GetOnboardingCardsResponse(
    val status: String?,
    val message: String?,
    val onboardingSteps: List<OnboardingStepNetwork>
)
