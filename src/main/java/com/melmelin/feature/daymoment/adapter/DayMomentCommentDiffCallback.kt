/*
 * Tells ListAdapter that two CommentItems are the same row when their commentId matches, and
 * unchanged only when they are equal by equals.
 */
package com.melmelin.feature.daymoment.adapter

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.CommentItem

class DayMomentCommentDiffCallback : DiffUtil.ItemCallback<CommentItem>() {
    override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
        return oldItem.commentId == newItem.commentId
    }

    override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
        return oldItem == newItem
    }
}
