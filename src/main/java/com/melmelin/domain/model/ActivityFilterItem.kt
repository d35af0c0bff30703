/*
 * Pairs an activity id and name with its JournalActivityPref selection.
 */
package com.melmelin.domain.model

import com.melmelin.domain.enums.JournalActivityPref

data class ActivityFilterItem(
    val id: Long,
    val name: String,
    val selection: JournalActivityPref
)
