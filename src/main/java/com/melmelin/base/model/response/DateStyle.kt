/*
 * Immutable record of three Strings; the format value is stored as given, unchecked here.
 */
package com.melmelin.base.model.response

data class DateStyle(
    val format: String,
    val label: String,
    val name: String
)
