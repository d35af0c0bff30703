/*
 * Entry data for cards, with author and checklist item as optional nested groups.
 */
package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose

/**
 * isVideo and isPrompt are non-null Booleans, unlike the text fields.
 */
data class EntryGroup(
    @Expose val id: Long,
    @Expose val entryCreatedDate: Long,
    @Expose val entryDate: Long,
    @Expose val type: String?,
    @Expose val thumbnailUrl: String?,
    @Expose val caption: String?,
    @Expose val isVideo: Boolean,
    @Expose val isPrompt: Boolean,
    @Expose val author: UserGroup?,
    @Expose val checklistItem: ChecklistItemGroup?
)
