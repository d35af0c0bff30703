/*
 * One debug menu row: its display text, optional drawable resource id and entry kind.
 */
package com.melmelin.feature.more.debug

import com.melmelin.util.DisplayString

data class DebugItem(
    val name: DisplayString = DisplayString.RegularString(""),
    val icon: Int? = null,
    val viewType: DebugItemType
)
