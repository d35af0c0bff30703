/*
 * Classifies settings options by the trailing widget their row shows, and reformats year-month-day
 * date strings for display.
 */
package com.melmelin.feature.more.settings.adapter

import java.text.SimpleDateFormat
import java.util.Locale

fun SettingsOptions.useSwitch(): Boolean {
    return this is SettingsOptions.LocationInformation ||
            this is SettingsOptions.WeeklySummaryEmail
}

fun SettingsOptions.useText(): Boolean {
    return this is SettingsOptions.Measurement ||
            this is SettingsOptions.DateFormat ||
            this is SettingsOptions.ChangeTheme
}

fun SettingsOptions.useNone(): Boolean {
    return this is SettingsOptions.ClearCache ||
            this is SettingsOptions.ForceSync ||
            this is SettingsOptions.Separator
}

fun formatDate(inputDate: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    // Output is abbreviated month, two-digit day, then year, with month names from the default
    // locale. Text that parse cannot read throws ParseException.
    return inputFormat.parse(inputDate)?.let { outputFormat.format(it) }.orEmpty()
}
