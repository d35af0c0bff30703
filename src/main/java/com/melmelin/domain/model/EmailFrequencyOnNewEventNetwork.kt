package com.melmelin.domain.model

/**
 * Email frequency setting as the server sends it: name is the EmailFrequencyOnNewEvent constant name.
 */
data class EmailFrequencyOnNewEventNetwork(
    val name: String,
    val label: String?
)
