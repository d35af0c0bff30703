/*
 * Enum of the two measurement systems, IMPERIAL and METRIC.
 */
package com.melmelin.model

enum class MeasurementSystemServerValue {
    IMPERIAL, METRIC
}
