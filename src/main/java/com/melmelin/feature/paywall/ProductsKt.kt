/*
 * Computes the yearly plan's percentage saving over twelve monthly payments from the display
 * prices, returning null if either price is missing or unparsable.
 */
@file:JvmName("ProductsKt")

package com.melmelin.feature.paywall

import io.sentry.android.core.SentryLogcatAdapter

fun Products.getYearlyDiscount(): Int? {
    // Strips currency symbols and other non-numeric characters from the price
    val regex = Regex("[^\\d.,]+")
    val monthlyPrettyPrice = monthly?.prettyPrice
    val yearlyPrettyPrice = yearly?.prettyPrice
    if (monthlyPrettyPrice == null || yearlyPrettyPrice == null) {
        return null
    } else {
        try {
            // Commas survive the regex, so a price like 1,000.00 throws here and yields null.
            val monthlyPrice = regex.replace(monthlyPrettyPrice, "").toDouble()
            val annualPrice = regex.replace(yearlyPrettyPrice, "").toDouble()
            // Truncates toward zero: monthly 10.00 and yearly 100.00 give (120 - 100) / 120 * 100
            // = 16.67, returned as 16.
            return (((monthlyPrice * 12 - annualPrice) / (monthlyPrice * 12)) * 100).toInt()
        } catch (e: NumberFormatException) {
            SentryLogcatAdapter.e("Products", "Failed to parse price: $monthlyPrettyPrice, $yearlyPrettyPrice")
            return null
        }
    }
}
