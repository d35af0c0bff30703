/*
 * Converts EntryData to a SlideShowEntry, substituting empty text when the blob original or date
 * is null.
 */
@file:JvmName("EntryDataKt")

package com.melmelin.domain.model

fun EntryData.toSlideShowEntry(): SlideShowEntry =
    SlideShowEntry(
        entryUrl = this.entry.blob.original ?: "",
        entryDate = this.entry.date ?: ""
    )
