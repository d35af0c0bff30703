/*
 * Pairs each date order's display label with its date pattern string.
 */
package com.melmelin.domain.enums

enum class DateStyle(val label: String, val format: String) {
    DDMMYYYY("dd/mm/yyyy", "dd/MM/yyyy"),
    MMDDYYYY("mm/dd/yyyy", "MM/dd/yyyy")
}
