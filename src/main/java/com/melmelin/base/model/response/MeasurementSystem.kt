/*
 * Pairs a display label with a name; both strings are required.
 */
package com.melmelin.base.model.response

data class MeasurementSystem(
    val label: String,
    val name: String
)
