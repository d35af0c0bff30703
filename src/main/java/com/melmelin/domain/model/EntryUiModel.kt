/*
 * Sealed list-item model with a header, one item per EntryData, and a footer.
 */
package com.melmelin.domain.model

sealed class EntryUiModel(val id: Long) {
    /**
     * The header and footer use fixed ids -1 and -2, while entries reuse their entryId.
     */
    object EntryHeader : EntryUiModel(-1L)
    data class EntryModel(val item: EntryData) : EntryUiModel(item.entry.entryId)
    object FlashbackFooter : EntryUiModel(-2L)
}
