/*
 * Bundles an entry's dates, media, caption and flags with its optional author and checklist item
 * as one immutable value.
 */
package com.melmelin.domain.model.feed.card

data class EntryGroup(
    val id: Long,
    val entryCreatedDate: Long,
    val entryDate: Long,
    val type: String?,
    val thumbnailUrl: String?,
    val caption: String?,
    val isVideo: Boolean,
    val isPrompt: Boolean,
    val author: UserGroup?,
    val checklistItem: ChecklistItemGroup?,
)
