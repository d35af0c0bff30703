package com.melmelin.domain.model

/**
 * Measurement system as the server sends it: name is the MeasurementSystemType constant name.
 */
data class MeasurementSystem(
    val name: String,
    val label: String?
)
