/*
 * Holds landing screen state; the defaults give the first testimonial, no loading and no error.
 */
package com.melmelin.feature.onboarding.landing

data class LandingUiState(
    val currentTestimonialItem: Int = 0,
    val loading: Boolean = false,
    val signUpError: Int? = null,
)
