/*
 * Stores the measurement system by constant name; toMeasurementSystemType throws
 * IllegalArgumentException unless the text is exactly IMPERIAL or METRIC.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class MeasurementSystemType {
    IMPERIAL,
    METRIC;

    companion object {
        fun toMeasurementSystemType(
            value: String
        ): MeasurementSystemType = valueOf(value)

        fun fromMeasurementSystemType(
            value: MeasurementSystemType
        ): String = value.name
    }
}
