/*
 * Holds a calendar unit name and an integer amount as a value type.
 */
package com.melmelin.model

data class Cycle(
    val calendarUnit: String,
    val amount: Int
)
