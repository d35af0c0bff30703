/*
 * Builds the domain DateStyle for a stored style, keeping the enum name and pairing a lowercase
 * label with a formatting pattern.
 */
@file:JvmName("DateStyleTypeKt")

package com.melmelin.data.database.enumDatabaseTypes

import com.melmelin.domain.model.DateStyle

fun DateStyleType.toDateStyle(): DateStyle {
    val pattern = when (this) {
        DateStyleType.DDMMYYYY -> "dd/mm/yyyy"
        DateStyleType.MMDDYYYY -> "mm/dd/yyyy"
    }
    // Uppercase MM here is month in date-format patterns, where lowercase mm would mean minutes.
    val displayPattern = when (this) {
        DateStyleType.DDMMYYYY -> "dd/MM/yyyy"
        DateStyleType.MMDDYYYY -> "MM/dd/yyyy"
    }
    return DateStyle(
        name = name,
        label = pattern,
        format = displayPattern
    )
}
