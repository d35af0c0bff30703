package com.melmelin.common.feedmodel.card

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * Response of checklist item card
 */
@Keep
data class ChecklistItemGroup(
        @Expose val id: Long,
        @Expose val title: String?,
        @Expose val description: String?,
        @Expose val categoryTitle: String?,
        @Expose val type: String?,
        @Expose val isPrompt: Boolean,
        @Expose val monthRangeLow: Int,
        @Expose val monthRangeHigh: Int
)
