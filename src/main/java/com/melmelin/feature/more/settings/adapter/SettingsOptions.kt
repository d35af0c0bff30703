/*
 * Models settings-list rows as a closed set of option types; each passes its name up as title, so
 * every row's label reads the same way, while some rows also carry a current value.
 */
package com.melmelin.feature.more.settings.adapter

import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType
import com.melmelin.domain.model.Theme
import com.melmelin.util.DisplayString

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
sealed class SettingsOptions(val title: DisplayString) {

    data class LocationInformation(val name: DisplayString, val value: Boolean)
        : SettingsOptions(name)

    data class WeeklySummaryEmail(val name: DisplayString, val value: Boolean)
        : SettingsOptions(name)

    /**
     * The default name lets a separator be built with no arguments.
     */
    data class Separator(val name: DisplayString = DisplayString.RegularString(""))
        : SettingsOptions(name)

    data class Measurement(val name: DisplayString, val value: MeasurementSystemType)
        : SettingsOptions(name)

    data class DateFormat(val name: DisplayString, val value: DateStyleType)
        : SettingsOptions(name)

    data class ClearCache(val name: DisplayString) : SettingsOptions(name)

    data class ForceSync(val name: DisplayString) : SettingsOptions(name)

    /**
     * As data classes, two rows with the same name but a different value compare unequal.
     */
    data class ChangeTheme(val name: DisplayString, val value: Theme) : SettingsOptions(name)

}
