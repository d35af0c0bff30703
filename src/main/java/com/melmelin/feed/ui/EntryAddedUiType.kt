/*
 * Classifies feed entries into four card kinds, each holding the string resource used as its
 * action placeholder, with one mapping from an entry group and one from entry-added parameters.
 */
package com.melmelin.feed.ui

import androidx.annotation.StringRes
import com.melmelin.R
import com.melmelin.common.feedmodel.card.EntryAddedParams
import com.melmelin.common.feedmodel.card.EntryGroup

enum class EntryAddedUiType(@StringRes val actionPlaceholder: Int) {
    PHOTO(R.string.entry_added_card_photo_action),
    VIDEO(R.string.entry_added_card_video_action),
    TEXT(R.string.entry_added_card_text_action),
    PROMPT(R.string.entry_added_card_prompt_action),
}

fun EntryGroup.toEntryAddedUiType(): EntryAddedUiType {
    return if (isPrompt) {
        EntryAddedUiType.PROMPT
    } else {
        try {
            // valueOf matches only an exact constant name, so a null type (turned into "") or a
            // name such as "photo" throws and falls back to TEXT.
            EntryAddedUiType.valueOf(type ?: "")
        } catch (e: IllegalArgumentException) {
            EntryAddedUiType.TEXT
        }
    }
}

fun EntryAddedParams.toEntryAddedUiType(): EntryAddedUiType {
    // Video wins even when a thumbnail exists, and a null flag counts as not video.
    return if (entryIsVideo == true) {
        EntryAddedUiType.VIDEO
    } else {
        if (!thumbnailUrl.isNullOrBlank()) {
            EntryAddedUiType.PHOTO
        } else {
            EntryAddedUiType.TEXT
        }
    }
}
