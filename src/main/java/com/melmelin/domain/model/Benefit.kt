package com.melmelin.domain.model

/**
 * One benefit line of a paywall product, read from the product JSON.
 */
data class Benefit(
    val title: String,
    val description: String = ""
)
