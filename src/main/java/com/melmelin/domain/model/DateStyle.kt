package com.melmelin.domain.model

/**
 * Domain model for date style options.
 * Represents a date style with a name, a display label and a format.
 */
data class DateStyle(
    val name: String,
    val label: String,
    val format: String
)
