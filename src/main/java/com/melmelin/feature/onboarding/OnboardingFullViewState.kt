/*
 * Combined onboarding state; both fields default to null when absent.
 */
package com.melmelin.feature.onboarding

data class OnboardingFullViewState(
        val error: Throwable? = null,
        val loading: Boolean? = null
)
