/*
 * Turns a stored measurement system into the domain MeasurementSystem, keeping the constant name
 * and adding a capitalized label such as "Metric".
 */
@file:JvmName("MeasurementSystemTypeKt")

package com.melmelin.data.database.enumDatabaseTypes

import com.melmelin.domain.model.MeasurementSystem

fun MeasurementSystemType.toMeasurementSystem(): MeasurementSystem {
    return MeasurementSystem(
        name = this.name,
        label = when (this) {
            MeasurementSystemType.IMPERIAL -> "Imperial"
            MeasurementSystemType.METRIC -> "Metric"
        }
    )
}
