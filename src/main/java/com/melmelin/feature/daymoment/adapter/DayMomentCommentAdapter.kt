/*
 * Shows a comment thread of top-level comments and replies in a RecyclerView, collapsed to its
 * first three entries plus a "view more" footer until that footer is tapped. submitList hands
 * items to ListAdapter's diffing through DayMomentCommentDiffCallback. Once the diff commits,
 * showFooter is recomputed, and that flag drives getItemCount, getItemViewType and so which holder
 * each position gets. The comment and reply holders load the avatar with Glide, show elapsed time,
 * decide delete visibility from user and ownerParams, and fold long text behind a read-more
 * toggle. Reply and delete taps go to the listener, while the footer only changes local state;
 * user and ownerParams are read only while binding.
 */
package com.melmelin.feature.daymoment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhDayMomentCommentBinding
import com.melmelin.databinding.VhDayMomentCommentReplyBinding
import com.melmelin.databinding.VhDayMomentViewMoreBinding
import com.melmelin.domain.enums.CommentType
import com.melmelin.domain.model.CommentItem
import com.melmelin.domain.model.CommentWithUser
import com.melmelin.domain.model.DayViewOwnerParams
import com.melmelin.domain.model.User
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getElapsedTimeString
import com.melmelin.extension.goneIfNot

/**
 * The listener receives reply and delete taps; the adapter itself never edits the list it was
 * given.
 */
class DayMomentCommentAdapter(
    private val listener: DayMomentCommentClickListener,
) : ListAdapter<CommentItem, RecyclerView.ViewHolder>(
    DayMomentCommentDiffCallback()
) {

    companion object {
        /**
         * These view type ids are returned by getItemViewType and matched in onCreateViewHolder,
         * where any other value throws.
         */
        private const val VIEW_TYPE_VIEW_MORE = 0
        private const val VIEW_TYPE_COMMENT = 1
        private const val VIEW_TYPE_REPLY = 2
        /**
         * This is how many items show before the footer while collapsed, and it is also the
         * position the footer takes.
         */
        private const val INITIAL_LIMIT = 3
        /**
         * Comment and reply text is folded at this many lines behind the read-more toggle.
         */
        private const val COMMENT_LINE_LIMIT = 6
    }

    /**
     * True while the list is collapsed. It is set only after a submitted list has committed, and
     * cleared by a tap on the footer.
     */
    private var showFooter = false

    /**
     * The viewer, read at bind time to decide whether delete is shown. When it is null, no item
     * counts as the viewer's own. Changing it does not rebind rows already on screen.
     */
    var user: User? = null
    /**
     * Owner data read at bind time for delete visibility; the default gives no coho rights.
     */
    var ownerParams: DayViewOwnerParams = DayViewOwnerParams(0, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_VIEW_MORE -> {
                val binding = VhDayMomentViewMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewMoreViewHolder(binding)
            }

            VIEW_TYPE_COMMENT -> {
                val binding = VhDayMomentCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommentViewHolder(binding)
            }

            VIEW_TYPE_REPLY -> {
                val binding = VhDayMomentCommentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReplyViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    // While collapsed, only the first INITIAL_LIMIT items plus the "view more" footer are shown
    override fun getItemCount(): Int {
        // Example: five items give a count of 4, with positions 0–2 bound to items and position 3
        // to the footer. Three items give no footer and a count of 3.
        return if (showFooter) INITIAL_LIMIT + 1 else super.getItemCount()
    }

    override fun submitList(list: List<CommentItem>?) {
        // The commit callback runs after the diff is applied, so the flag and the full rebind see
        // the new list. Any submission longer than INITIAL_LIMIT collapses the list again, even
        // after the user expanded it.
        super.submitList(list) {
            showFooter = list?.size?.let { it > INITIAL_LIMIT } ?: false
            // A full refresh is needed because the count and the footer position change beyond
            // what the diff reported.
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer check comes first because, while collapsed, position INITIAL_LIMIT still
            // holds a real item in currentList.
            position == INITIAL_LIMIT && showFooter -> VIEW_TYPE_VIEW_MORE
            // Every type other than COMMENT uses the reply layout.
            getItem(position).commentType == CommentType.COMMENT -> VIEW_TYPE_COMMENT
            else -> VIEW_TYPE_REPLY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentViewHolder -> holder.bind(getItem(position))
            is ReplyViewHolder -> holder.bind(getItem(position))
            is ViewMoreViewHolder -> holder.bind()
        }
    }

    inner class CommentViewHolder(val binding: VhDayMomentCommentBinding) : ViewHolder(binding.root) {
        fun bind(item: CommentItem) {
            // An item without a comment leaves the holder's views as they were.
            item.comment?.let { comment ->
                with(binding) {
                    Glide.with(dayMomentCommentUserImage)
                        .load(comment.follower?.avatar?.medium)
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_adult)
                        .into(dayMomentCommentUserImage)

                    dayMomentPostUsername.text = comment.follower?.firstName
                    dayMomentPostTimestamp.text = String.format(
                        dayMomentPostTimestamp.context.getString(R.string.dot_separator_with_time_elapsed),
                        comment.comment.createdAt.getElapsedTimeString()
                    )

                    dayMomentReplyButton.clickWithDebounce {
                        listener.onReplyClicked(comment)
                    }

                    // True only when a viewer is set and their id matches the comment's author.
                    val isOwnComment = user?.let { it.userId == comment.comment.commentUserId } ?: false
                    val isJohoOwner = ownerParams.johoUserId == user?.userId

                    // Delete is shown to the author, to owners with at least coho rights, or when
                    // the viewer's id equals johoUserId.
                    deleteComment.goneIfNot(
                        isOwnComment || ownerParams.isAtLeastCoho || isJohoOwner
                    )

                    deleteComment.clickWithDebounce {
                        // Passes CommentType.COMMENT so the host can tell comment ids apart from
                        // reply ids.
                        listener.onDeleteComment(comment.comment.commentId, CommentType.COMMENT)
                    }

                    // Reset before setting the text, so a recycled holder that was left expanded
                    // starts folded again.
                    dayMomentCommentDetails.maxLines = COMMENT_LINE_LIMIT
                    dayMomentCommentDetails.text = comment.comment.details
                    // Posted so lineCount is read after the new text has been laid out.
                    dayMomentCommentDetails.post {
                        val isOverflow = dayMomentCommentDetails.lineCount > COMMENT_LINE_LIMIT
                        showMore.goneIfNot(isOverflow)
                        showMore.text =
                            if (isOverflow) showMore.context.getString(R.string.day_view_read_more)
                            else showMore.context.getString(R.string.day_view_show_less)

                        showMore.clickWithDebounce {
                            // A maxLines other than COMMENT_LINE_LIMIT means the text is expanded,
                            // so this branch folds it; otherwise it unfolds with no line cap.
                            if (dayMomentCommentDetails.maxLines != COMMENT_LINE_LIMIT) {
                                showMore.text = showMore.context.getString(R.string.day_view_read_more)
                                dayMomentCommentDetails.maxLines = COMMENT_LINE_LIMIT
                            } else {
                                showMore.text = showMore.context.getString(R.string.day_view_show_less)
                                dayMomentCommentDetails.maxLines = Integer.MAX_VALUE
                            }
                        }
                    }
                }
            }
        }
    }

    inner class ReplyViewHolder(val binding: VhDayMomentCommentReplyBinding) : ViewHolder(binding.root) {
        fun bind(item: CommentItem) {
            // Mirrors CommentViewHolder.bind for replies; an item without a reply leaves the
            // holder's views as they were.
            item.reply?.let { reply ->
                with(binding) {
                    Glide.with(dayMomentCommentReplyUserImage)
                        .load(reply.follower?.avatar?.medium)
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_adult)
                        .into(dayMomentCommentReplyUserImage)

                    dayMomentPostReplyUsername.text = reply.follower?.firstName
                    dayMomentPostReplyTimestamp.text = String.format(
                        root.context.getString(R.string.dot_separator_with_time_elapsed),
                        reply.commentReply.createdAt.getElapsedTimeString()
                    )

                    val isOwnReply = user?.let { it.userId == reply.commentReply.commentUserId } ?: false
                    val isJohoOwner = ownerParams.johoUserId == user?.userId
                    deleteComment.goneIfNot(isOwnReply || ownerParams.isAtLeastCoho || isJohoOwner)

                    deleteComment.clickWithDebounce {
                        // Sends the reply's own id with CommentType.REPLY, not the id of the
                        // parent comment.
                        listener.onDeleteComment(reply.commentReply.commentReplyId, CommentType.REPLY)
                    }

                    dayMomentCommentReplyDetails.maxLines = COMMENT_LINE_LIMIT
                    dayMomentCommentReplyDetails.text = reply.commentReply.details
                    dayMomentCommentReplyDetails.post {
                        val isOverflow = dayMomentCommentReplyDetails.lineCount > COMMENT_LINE_LIMIT
                        showMore.goneIfNot(isOverflow)
                        showMore.text =
                            if (isOverflow) root.context.getString(R.string.day_view_read_more)
                            else root.context.getString(R.string.day_view_show_less)
                        showMore.clickWithDebounce {
                            if (dayMomentCommentReplyDetails.maxLines != COMMENT_LINE_LIMIT) {
                                showMore.text = root.context.getString(R.string.day_view_read_more)
                                dayMomentCommentReplyDetails.maxLines = COMMENT_LINE_LIMIT
                            } else {
                                showMore.text = root.context.getString(R.string.day_view_show_less)
                                dayMomentCommentReplyDetails.maxLines = Integer.MAX_VALUE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Footer row shown at position INITIAL_LIMIT while collapsed.
     */
    inner class ViewMoreViewHolder(
        private val binding: VhDayMomentViewMoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewMoreComments.run {
                // Shows the total from currentList, including the rows already visible, so five
                // items read as 5.
                text = context.getString(R.string.view_more_comments, currentList.size)

                clickWithDebounce {
                    // Clearing the flag makes getItemCount return the full size, and the refresh
                    // rebinds position INITIAL_LIMIT as a real item.
                    showFooter = false
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Implemented by the host, which performs the actual reply and delete work.
     */
    interface DayMomentCommentClickListener {
        fun onReplyClicked(comment: CommentWithUser)
        fun onDeleteComment(commentId: Long, commentType: CommentType)
    }
}
