@file:JvmName("EntryDataKt")

package com.melmelin.domain.model

/**
 * A missing original blob URL or date becomes an empty string.
 */
fun EntryData.toSlideShowEntry(): SlideShowEntry =
    SlideShowEntry(
        url = this.entry.blob.original ?: "",
        date = this.entry.date ?: ""
    )
