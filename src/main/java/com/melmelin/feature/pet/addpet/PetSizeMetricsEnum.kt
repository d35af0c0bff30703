/*
 * Display labels for cat and dog size ranges in kilograms, the metric counterpart of the imperial
 * labels.
 */
package com.melmelin.feature.pet.addpet

enum class PetSizeMetricsEnum(val value: String) {
    SMALLCAT("Small (0-4kg)"),
    MEDIUMCAT("Medium (4-6kg)"),
    LARGECAT("Large (6+kg)"),
    SMALLDOG("Small (0-9kg)"),
    MEDIUMDOG("Medium (9-23kg)"),
    LARGEDOG("Large (23+kg)")
}
