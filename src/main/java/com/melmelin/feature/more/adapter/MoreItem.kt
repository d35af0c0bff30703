/*
 * Holds the data for one row of the More list; every view holder reads its fields, and viewType
 * picks which row layout shows it.
 */
package com.melmelin.feature.more.adapter

import androidx.annotation.DrawableRes
import com.melmelin.util.DisplayString

/**
 * With no arguments this is a Separator row with a blank name, so other row kinds must set
 * viewType.
 */
data class MoreItem(
    val name: DisplayString = DisplayString.RegularString(""),
    val email: DisplayString = DisplayString.RegularString(""),
    @DrawableRes val icon: Int? = null,
    val url: String? = null,
    val journalId: Long? = null,
    val isPrimary: Boolean? = null,
    val isCurrent: Boolean? = null,
    val optionType: MoreOptionType? = null,
    val viewType: MoreViewType = MoreViewType.Separator,
    val isEnabled: Boolean = true,
    var showDivider: Boolean = false
)
