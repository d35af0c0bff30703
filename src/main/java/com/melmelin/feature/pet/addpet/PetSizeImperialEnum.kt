/*
 * Display labels for cat and dog size ranges in pounds, where value is the text that is shown.
 */
package com.melmelin.feature.pet.addpet

enum class PetSizeImperialEnum(val value: String) {
    SMALLCAT("Small (0-8lbs)"),
    MEDIUMCAT("Medium (9-13lbs)"),
    LARGECAT("Large (14+lbs)"),
    SMALLDOG("Small (0-20lbs)"),
    MEDIUMDOG("Medium (20-50lbs)"),
    LARGEDOG("Large (50+lbs)")
}
