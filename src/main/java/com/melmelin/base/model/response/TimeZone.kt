/*
 * Pairs a label string with a name string for one time zone.
 */
package com.melmelin.base.model.response

data class TimeZone(
    val label: String,
    val name: String
)
