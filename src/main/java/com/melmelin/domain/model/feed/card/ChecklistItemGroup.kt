/*
 * Holds one checklist item's fields as an immutable value with generated equality and copy.
 */
package com.melmelin.domain.model.feed.card

data class ChecklistItemGroup(
    val id: Long,
    val title: String?,
    val description: String?,
    val categoryTitle: String?,
    val type: String?,
    val isPrompt: Boolean,
    val monthRangeLow: Int,
    val monthRangeHigh: Int,
)
