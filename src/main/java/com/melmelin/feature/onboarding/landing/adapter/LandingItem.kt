/*
 * Describes one testimonial by drawable and string resource IDs, with a default five-star rating.
 */
package com.melmelin.feature.onboarding.landing.adapter

data class LandingItem(
    val image: Int,
    val text: Int,
    val rating: Float = 5f,
)
