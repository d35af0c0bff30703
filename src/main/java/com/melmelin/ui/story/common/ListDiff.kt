/*
 * Shared DiffUtil item callbacks for the story and checklist adapters. areItemsTheSame decides
 * whether a row was moved or changed rather than removed and re-inserted. areContentsTheSame,
 * asked only for matched pairs, decides whether that row is rebound.
 */
package com.melmelin.ui.story.common

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.model.DisplayableAlbum
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.usecase.checklist.ChecklistArticleUiModel

/**
 * Item callbacks of the story and checklist lists: items are matched by their id, contents by
 * equality.
 */
object ListDiff {

    val CHECKLIST_ITEM_ARTICLE = object : DiffUtil.ItemCallback<ChecklistArticleUiModel>() {
        override fun areItemsTheSame(oldItem: ChecklistArticleUiModel, newItem: ChecklistArticleUiModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChecklistArticleUiModel, newItem: ChecklistArticleUiModel) =
            oldItem == newItem
    }

    /**
     * An album is keyed by both its smart album type and its id. Two albums with the same id but
     * different types count as different rows.
     */
    val DISPLAYABLE_ALBUM = object : DiffUtil.ItemCallback<DisplayableAlbum>() {
        override fun areItemsTheSame(oldItem: DisplayableAlbum, newItem: DisplayableAlbum) =
            oldItem.smartAlbumType == newItem.smartAlbumType && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DisplayableAlbum, newItem: DisplayableAlbum) =
            oldItem == newItem
    }

    /**
     * Album items are matched by the entry they relate to, not by an id of their own.
     */
    val DISPLAYABLE_ALBUM_ITEM = object : DiffUtil.ItemCallback<DisplayableAlbumItem>() {
        override fun areItemsTheSame(oldItem: DisplayableAlbumItem, newItem: DisplayableAlbumItem) =
            oldItem.relatedEntryId == newItem.relatedEntryId

        override fun areContentsTheSame(oldItem: DisplayableAlbumItem, newItem: DisplayableAlbumItem) =
            oldItem == newItem
    }
}
