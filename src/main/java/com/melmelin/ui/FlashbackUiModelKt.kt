/*
 * Maps an Entry to a FlashbackUiModel, using blobSmall2 as the image URL and a context-formatted
 * timeAgo text.
 */
@file:JvmName("FlashbackUiModelKt")

package com.melmelin.ui

import android.content.Context

import com.melmelin.models.Entry
import com.melmelin.util.timeAgo

fun Entry.toFlashbackUiModel(context: Context) = FlashbackUiModel(id, journalId, dateKey, blobSmall2, timeAgo(context))
