/*
 * Holds a loading flag, an optional error and the loaded entries.
 */
package com.melmelin.feature.activity.lastmonth

import com.melmelin.domain.model.Entry

data class LastMonthState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val entries: List<Entry> = listOf(),
)
