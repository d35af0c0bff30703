/*
 * Feeds a RecyclerView as a ListAdapter, turning each EntryUiModel into one of three row kinds: an
 * add-memory header, an entry card, or a flashback footer whose content comes from the
 * flashbackEntry field rather than from the list item. Entry cards load media and avatars through
 * Glide, show like and comment counts, build a nested DayMomentCommentAdapter from a flattened
 * comment-and-reply list, and offer a popup menu whose items depend on user and ownerParams. Every
 * user action goes to the single DayMomentClickListener passed in, while the adapter itself tracks
 * only per-row like state and which row has its reply bar open. The user field has no setter that
 * refreshes rows, so it should be set before rows bind, whereas changing ownerParams or
 * flashbackEntry rebinds every row.
 */
package com.melmelin.feature.daymoment.adapter

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.databinding.VhDayMomentBinding
import com.melmelin.databinding.VhDayMomentFlashbackBinding
import com.melmelin.databinding.VhDayMomentHeaderBinding
import com.melmelin.domain.enums.CommentType
import com.melmelin.domain.model.CommentAndReplies
import com.melmelin.domain.model.CommentItem
import com.melmelin.domain.model.CommentWithUser
import com.melmelin.domain.model.DayViewOwnerParams
import com.melmelin.domain.model.Entry
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.EntryUiModel
import com.melmelin.domain.model.ReplyData
import com.melmelin.domain.model.User
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.invisibleIfNot
import com.melmelin.feature.more.settings.adapter.formatDate
import logcat.LogPriority
import logcat.logcat

/**
 * The Primary Day Moment adapter that handles the list head and flashback (footer) differently from standard entries
 * Also provided listener implementation for the child adapters
 * Sets up the delegate adapter for comments related to each moment/entry
 * Also fills and handles the flashback
 */
class DayMomentAdapter(
    private val dayMomentClickListener: DayMomentClickListener,
) :
    ListAdapter<EntryUiModel, RecyclerView.ViewHolder>(DayMomentDiffCallback()) {

    /**
     * This is to keep track of the user that is using this app
     */
    var user: User? = null

    /**
     * Stable ids come from each list model's own id, and positions outside the list yield -1, so a
     * stale position never indexes past the list.
     */
    override fun getItemId(position: Int): Long {
        return if (position < currentList.size && position >= 0) {
            currentList[position].id
        } else {
            -1L
        }
    }

    /**
     * Flashback entry shown in the footer; setting it refreshes the list
     */
    var flashbackEntry: Entry? = null
        set(value) {
            // The footer reads this field instead of its list item, so only a full rebind makes a
            // new flashback appear on screen.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Starts as DayViewOwnerParams(0, false) until the caller supplies real values.
     */
    var ownerParams: DayViewOwnerParams = DayViewOwnerParams(0, false)
        set(value) {
            logcat(LogPriority.DEBUG) { "ownerParams from adapter: $value" }
            // All rows rebind so that each card's menu permissions and each nested comment adapter
            // pick up the new values.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Adapter position of the single row whose reply bar is open, or NO_SELECTION (-1) when none
     * is open.
     */
    var currentReplyItem = NO_SELECTION

    /**
     * Position whose reply bar was open before the latest reply tap; that row is refreshed so its
     * bar hides on rebind.
     */
    var lastReplyItem = NO_SELECTION

    init {
        // Needed for getItemId to be used by RecyclerView, letting rows keep their views across
        // list updates.
        setHasStableIds(true)
    }

    /**
     * Each view type maps to its own binding and holder; an unknown type throws at once rather
     * than creating a blank row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = VhDayMomentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DayMomentViewHolder(binding)
            }

            VIEW_TYPE_HEADER -> {
                val binding = VhDayMomentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DayMomentHeaderViewHolder(binding)
            }

            VIEW_TYPE_FOOTER -> {
                val binding = VhDayMomentFlashbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DayMomentFlashbackViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Binds views to the holders based on their type
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks the model subtype before casting the holder, so a model that does not
        // match its view type is simply left unbound.
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                getItem(position).let {
                    if (it is EntryUiModel.EntryModel) {
                        (holder as DayMomentViewHolder).bind((getItem(position) as EntryUiModel.EntryModel).item)
                    }
                }
            }

            VIEW_TYPE_HEADER -> {
                getItem(position).let {
                    if (it is EntryUiModel.EntryHeader) {
                        (holder as DayMomentHeaderViewHolder).bind()
                    }
                }
            }

            // The footer's content is the flashbackEntry field, not the list item; when that field
            // is null the footer holder is not bound at all.
            VIEW_TYPE_FOOTER -> {
                flashbackEntry?.let {
                    (holder as DayMomentFlashbackViewHolder).bind(it)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header and footer markers are matched by equality, and every other model, including
        // EntryModel, becomes a normal entry row.
        return when (getItem(position)) {
            EntryUiModel.EntryHeader -> VIEW_TYPE_HEADER
            EntryUiModel.FlashbackFooter -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // The footer is an element of currentList, so setting flashbackEntry never adds a row by
        // itself.
        return currentList.size
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        logcat(LogPriority.DEBUG) { "onViewAttachedToWindow: ${holder.bindingAdapterPosition}" }
    }

    inner class DayMomentHeaderViewHolder(private val binding: VhDayMomentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The click handler is set again on each bind; only the add-memory container reacts,
            // not the whole header.
            binding.addAMemoryCl.clickWithDebounce {
                dayMomentClickListener.onAddMemoryClicked()
            }
        }
    }

    inner class DayMomentFlashbackViewHolder(private val binding: VhDayMomentFlashbackBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Entry) {
            // goneIfNot(true) always makes the flashback container visible when a flashback is
            // bound.
            binding.dayFlashContainer.goneIfNot(true)
            Glide.with(binding.root.context).load(item.blob.medium)
                .centerCrop()
                .placeholder(R.drawable.ic_tb_logo).into(binding.flashbackImage)
            // The date passes through formatDate and is prefixed with "From".
            binding.flashbackCardTimeAgo.text = "From ${item.date?.let { formatDate(it) }}"
            itemView.clickWithDebounce {
                dayMomentClickListener.flashbackClicked(item)
            }
        }
    }

    /**
     * Inner class to handle/implement Comment actions and display content
     */
    open inner class DayMomentViewHolder(private val binding: VhDayMomentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One spinner per holder, started right away and reused as the placeholder for every image
         * load in this row.
         */
        private val circularProgress = CircularProgressDrawable(binding.root.context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            setColorSchemeColors(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            start()
        }

        /**
         * Bindings are done here for the primary view holder
         */
        fun bind(item: EntryData) {
            setupListeners(item)
            // The image view is kept only for PHOTO entries, and the hidden-moment title shows
            // only when privateMode is exactly true, so null counts as not private.
            binding.dayMomentImage.goneIfNot(item.entry.entryType == EntryType.PHOTO)
            binding.hiddenMomentTitle.goneIfNot(item.entry.privateMode == true)
            if (item.entry.entryType == EntryType.PHOTO) {
                //if the video hasn't been encoded yet we fall back to the temporary attachment
                val (medium, thumb) = if (item.entry.attachmentType == AttachmentType.VIDEO &&
                    item.entry.attachmentEncoded == false
                ) {
                    // For a video that is not encoded yet, the temporary attachment serves as both
                    // the full image and the thumbnail.
                    Pair(item.entry.tempAttachment, item.entry.tempAttachment)
                } else {
                    Pair(item.entry.blob.medium, item.entry.blob.thumbnail)
                }
                // Glide shows the thumbnail request first and then the medium one; both carry the
                // aspect-ratio listener, so the view is resized by whichever finishes.
                Glide.with(binding.dayMomentImage)
                    .load(
                        medium
                    )
                    .listener(dayViewRequestListener(binding.dayMomentImage))
                    .placeholder(circularProgress)
                    .thumbnail(
                        Glide.with(binding.dayMomentImage)
                            .load(thumb).listener(
                                dayViewRequestListener(binding.dayMomentImage)
                            )
                    )
                    .into(binding.dayMomentImage)
            }

            // The poster's avatar comes from the entry's follower, and the second image shows the
            // signed-in user's avatar; both fall back to the profile placeholder.
            Glide.with(binding.dayMomentPostUser)
                .load(item.follower?.avatar?.medium)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_adult)
                .into(binding.dayMomentPostUser)
            Glide.with(binding.dayMomentUser)
                .load(user?.avatars?.medium)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_adult)
                .into(binding.dayMomentUser)
            // The reply bar is visible only on the row whose position equals currentReplyItem,
            // which is how the earlier row's bar is hidden after notifyItemChanged.
            binding.commentReplyContainer.goneIfNot(currentReplyItem == bindingAdapterPosition)
            binding.playButton.goneIfNot(item.entry.attachmentType == AttachmentType.VIDEO)
            binding.dayMomentCaption.text = item.entry.caption
            binding.dayMomentCaption.goneIfNot(!item.entry.caption.isNullOrEmpty())
            binding.dayMomentPostUsername.text = item.follower?.firstName
            // Only non-deleted emotions count as likes; the count view is hidden when that number
            // is zero.
            val likes = item.emotions?.filter { !it.deleted }?.size ?: 0
            binding.dayMomentLikeCount.text = likes.toString()
            binding.dayMomentLikeCount.goneIfNot((likes == null || likes != 0))
            // Deleted top-level comments are dropped before flattening, so the count includes
            // every reply of the remaining comments; for example, two comments where one has three
            // replies give a count of 5.
            val comments = item.comments?.filter { !it.comment.comment.deleted }?.getCommentItems() ?: listOf()
            val hasComments = comments.isNotEmpty()
            binding.dayMomentCommentCount.text = comments.size.toString()
            binding.dayMomentCommentCount.goneIfNot(hasComments)
            // The cursor shows only while the comment field has focus.
            binding.dayMomentCommentText.setOnFocusChangeListener { _, hasFocus ->
                binding.dayMomentCommentText.isCursorVisible = hasFocus
            }
            val commentListener: DayMomentCommentAdapter.DayMomentCommentClickListener =
                object : DayMomentCommentAdapter.DayMomentCommentClickListener {
                    override fun onDeleteComment(commentId: Long, commentType: CommentType) {
                        dayMomentClickListener.onDeleteComment(item.entry, commentId, commentType)
                    }

                    // Example: with the reply bar open on row 2, a reply tap on row 5 sets
                    // lastReplyItem to 2 and currentReplyItem to 5, shows row 5's bar, and
                    // refreshes row 2 so its bar hides.
                    override fun onReplyClicked(comment: CommentWithUser) {
                        lastReplyItem = currentReplyItem
                        currentReplyItem = bindingAdapterPosition
                        binding.commentReplyContainer.visibility = View.VISIBLE
                        binding.commentReplyText.text = String.format(
                            binding.root.context.getString(R.string.day_view_reply_to),
                            comment.follower?.firstName
                        )
                        dayMomentClickListener.onReplyClicked(
                            ReplyData(
                                item.entry.entryId,
                                comment.comment.commentId
                            )
                        )
                        notifyItemChanged(lastReplyItem)
                    }
                }

            // A fresh comment adapter is created on every bind and copies user and ownerParams as
            // they are at that moment.
            val adapter = DayMomentCommentAdapter(commentListener).apply {
                user = this@DayMomentAdapter.user
                ownerParams = this@DayMomentAdapter.ownerParams
            }

            binding.dayMomentCommentRecycler.adapter = adapter
            // A mutable copy is submitted, so the list held by the child adapter is separate from
            // the one counted above.
            adapter.submitList(comments.toMutableList())
        }

        private fun setupListeners(item: EntryData) {
            binding.dayMomentImage.clickWithDebounce {
                dayMomentClickListener.onImageClicked(item)
            }
            // A row starts liked only if the signed-in user has a non-deleted emotion on the
            // entry; with no user it is never liked.
            var isLiked = item.emotions?.firstOrNull {
                user != null && it.emotionUserId == user?.userId && !it.deleted
            } != null
            setLikeButtonState(binding.dayMomentLike, isLiked)
            binding.dayMomentLike.clickWithDebounce {
                // The icon flips at once from the local flag, before any data update arrives, and
                // the listener gets the new liked value; the flag is rebuilt from the data on the
                // next bind.
                setLikeButtonState(binding.dayMomentLike, !isLiked)
                isLiked = !isLiked
                dayMomentClickListener.onEmotionClicked(
                    user = user,
                    entryData = item,
                    liked = isLiked
                )
            }
            // Only the keyboard send action with non-empty text posts; returning true consumes
            // that action, and any other action falls through with false.
            binding.dayMomentCommentText.setOnEditorActionListener { _, actionId, _ ->
                if (binding.dayMomentCommentText.text?.isNotEmpty() == true && actionId == EditorInfo.IME_ACTION_SEND) {
                    dayMomentClickListener.onPostClicked(
                        item.entry,
                        binding.dayMomentCommentText.text.toString()
                    )
                    binding.dayMomentCommentText.text?.clear()
                    // Posting resets both reply positions and hides this row's reply bar; other
                    // rows are not refreshed here.
                    clearReplySelections()
                    binding.commentReplyContainer.visibility = View.GONE
                    return@setOnEditorActionListener true
                }
                false
            }
            // Same flow as the keyboard send action, minus the action check, for the on-screen
            // post button.
            binding.dayMomentPost.clickWithDebounce {
                if (binding.dayMomentCommentText.text?.isNotEmpty() == true) {
                    dayMomentClickListener.onPostClicked(
                        item.entry,
                        binding.dayMomentCommentText.text.toString()
                    )
                    binding.dayMomentCommentText.text?.clear()
                    clearReplySelections()
                    binding.commentReplyContainer.visibility = View.GONE
                }
            }
            binding.dayMomentCommentText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Invisible rather than gone, so the post button keeps its layout space while
                    // the field is empty.
                    binding.dayMomentPost.invisibleIfNot(s?.isNotEmpty() == true)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            binding.dayMomentLikeCount.clickWithDebounce {
                dayMomentClickListener.onEmotionCountClicked(
                    entryData = item
                )
            }

            // Cancelling clears the reply positions locally, then tells the listener so it can
            // drop the pending reply target.
            binding.commentReplyCancel.clickWithDebounce {
                clearReplySelections()
                binding.commentReplyContainer.visibility = View.GONE
                dayMomentClickListener.onReplyCancelled()
            }

            // These three flags are computed when the row binds, so the menu reflects the user and
            // ownerParams in effect then, not at tap time.
            val isFromJoho = item.entry.userId == ownerParams.johoUserId
            val loggedInIsJodao = user != null && ownerParams.johoUserId == user!!.userId
            val loggedInIsMoreThanCoho = ownerParams.isAtLeastCoho

            binding.dayMomentMenu.clickWithDebounce {
                // A new popup is inflated on each tap, and items are removed from it rather than
                // hidden when they do not apply.
                val popupMenu = PopupMenu(binding.dayMomentMenu.context, binding.dayMomentMenu)
                popupMenu.inflate(R.menu.menu_day_moment_item)

                //deleting is allowed for the joho, for a coho on entries not from the joho,
                //or otherwise for the author of the entry
                if (!(loggedInIsJodao || (loggedInIsMoreThanCoho && !isFromJoho) ||
                        (!loggedInIsMoreThanCoho && user != null && item.entry.userId == user?.userId))
                ) {
                    // findItem may return null here, so removal is guarded; the enabled branch
                    // below uses the item directly.
                    popupMenu.menu.findItem(R.id.day_moment_menu_delete_memory)?.let { popupMenu.menu.removeItem(it.itemId) }
                } else {
                    popupMenu.menu.findItem(R.id.day_moment_menu_delete_memory).clickWithDebounce {
                        dayMomentClickListener.onMemoryDeleteClicked(item.entry)
                    }
                }

                // Pinning is offered only to the joho or an at-least-coho user, and never for TEXT
                // entries.
                if ((loggedInIsJodao || loggedInIsMoreThanCoho) && item.entry.entryType != EntryType.TEXT) {
                    popupMenu.menu.findItem(R.id.day_moment_menu_pin_memory).clickWithDebounce {
                        dayMomentClickListener.onPinAsDayPhoto(item.entry)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.day_moment_menu_pin_memory)?.let { popupMenu.menu.removeItem(it.itemId) }
                }

                // Editing is offered only to the joho or an at-least-coho user, with no check on
                // the entry type.
                if ((loggedInIsJodao || loggedInIsMoreThanCoho)) {
                    popupMenu.menu.findItem(R.id.day_moment_menu_edit_memory).clickWithDebounce {
                        dayMomentClickListener.onEditMemoryClicked(item.entry)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.day_moment_menu_edit_memory)?.let { popupMenu.menu.removeItem(it.itemId) }
                }

                // Print is removed for videos and for entries with no attachment type, so it
                // appears only for other attachment types.
                if (item.entry.attachmentType == AttachmentType.VIDEO || item.entry.attachmentType == null) {
                    popupMenu.menu.findItem(R.id.day_moment_menu_print_memory)?.let { popupMenu.menu.removeItem(it.itemId) }
                } else {
                    popupMenu.menu.findItem(R.id.day_moment_menu_print_memory).clickWithDebounce {
                        dayMomentClickListener.onMemoryPrintClicked()
                    }
                }

                // Text entries lose both download and share, while any other entry type keeps
                // both.
                if (item.entry.entryType == EntryType.TEXT) {
                    popupMenu.menu.findItem(R.id.day_moment_menu_download_memory)
                        ?.let { popupMenu.menu.removeItem(it.itemId) }
                    popupMenu.menu.findItem(R.id.day_moment_menu_share_memory)
                        ?.let { popupMenu.menu.removeItem(it.itemId) }
                } else {
                    popupMenu.menu.findItem(R.id.day_moment_menu_download_memory).clickWithDebounce {
                        dayMomentClickListener.onMemoryDownloadClicked(item.entry)
                    }
                    popupMenu.menu.findItem(R.id.day_moment_menu_share_memory).clickWithDebounce {
                        dayMomentClickListener.onMemoryShareClicked(item.entry)
                    }
                }

                popupMenu.show()
            }
        }
    }

    /**
     * Flattens comments into display order, each comment followed by its replies; for example,
     * comment A with replies r1 and r2, then comment B, gives A, r1, r2, B.
     */
    private fun List<CommentAndReplies>.getCommentItems(): List<CommentItem> {
        val commentItems = mutableListOf<CommentItem>()

        for (comment in this) {
            // Comment rows use the comment's own id, while reply rows below use the reply id, with
            // commentType telling the two apart.
            val commentItem = CommentItem(
                commentId = comment.comment.comment.commentId,
                comment = comment.comment,
                commentType = CommentType.COMMENT
            )
            commentItems.add(commentItem)

            comment.replies.forEach { reply ->
                val replyItem = CommentItem(
                    commentId = reply.commentReply.commentReplyId,
                    reply = reply,
                    commentType = CommentType.REPLY
                )
                commentItems.add(replyItem)
            }
        }

        // Returns a read-only copy of the built list.
        return commentItems.toList()
    }

    /**
     * Only swaps the icon between the on and off drawables; it does not change any stored like
     * state.
     */
    internal fun setLikeButtonState(view: ImageView, isLiked: Boolean) {
        view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                if (isLiked) R.drawable.ic_like_on else R.drawable.ic_like_off
            )
        )
    }

    /**
     * Resizes the image view to match each loaded drawable, so photos keep their proportions
     * instead of a fixed box.
     */
    private fun dayViewRequestListener(imageView: ImageView) =
        object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?, dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Get the original size of the resource
                val width = resource?.intrinsicWidth ?: 0
                // For example, a 1080 by 720 drawable gives the ratio string "1080:720", which
                // ConstraintLayout reads as width to height.
                val height = resource?.intrinsicHeight ?: 0

                // Calculate the aspect ratio
                val ratio = width.toString() + ":" + height.toString()

                // Set the ImageView to maintain this aspect ratio
                val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                // The cast requires the image view to sit inside a ConstraintLayout, since only
                // its layout params have dimensionRatio.
                params.dimensionRatio = ratio
                imageView.layoutParams = params

                // Returning false lets Glide still set the drawable on the target after the ratio
                // change.
                return false // Let Glide handle the resource setup
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide apply its normal failure handling.
                return false // Let Glide handle the failure
            }
        }

    /**
     * Resets both positions without notifying any row, so callers hide the visible reply bar
     * themselves.
     */
    fun clearReplySelections() {
        lastReplyItem = NO_SELECTION
        currentReplyItem = NO_SELECTION
    }

    interface DayMomentClickListener {
        /**
         * Receives the comment or reply id together with its CommentType, so the handler knows
         * which kind to delete.
         */
        fun onDeleteComment(entry: Entry, commentId: Long, commentType: CommentType)

        //interface to handle click listener on image in the adapter
        fun onImageClicked(entryData: EntryData)

        /**
         * Carries the entry id and the id of the comment being replied to.
         */
        fun onReplyClicked(replyData: ReplyData)

        //interface to handle posting a comment
        fun onPostClicked(entry: Entry, commentDetails: String)

        //interface to handle click listener on the emotion in the adapter
        fun onEmotionClicked(user: User?, entryData: EntryData, liked: Boolean)

        //interface to handle click listener on the emotion count in the adapter
        fun onEmotionCountClicked(entryData: EntryData)

        //interface to handle the reply being cancelled
        fun onReplyCancelled()

        //interface to handle click listener on the flashback card
        fun flashbackClicked(entry: Entry)

        //interface to handle click listener on the add moment card
        fun onAddMemoryClicked()

        //interface to handle click listener on editing memory
        fun onEditMemoryClicked(entry: Entry)

        //interface to handle click listener on the delete memory
        fun onMemoryDeleteClicked(entry: Entry)

        //interface to handle click listener on the print memory (only applies to photos)
        fun onMemoryPrintClicked()

        //interface to handle click listener on the download memory
        fun onMemoryDownloadClicked(entry: Entry)

        //interface to handle click listener on the share memory
        fun onMemoryShareClicked(entry: Entry)

        //interface to handle click listener on pinning the memory as day photo
        fun onPinAsDayPhoto(entry: Entry)
    }

    companion object {
        /**
         * -1 never matches a real adapter position, so it marks that no reply bar is open.
         */
        private const val NO_SELECTION = -1
        /**
         * Values returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder; each must stay distinct.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_FOOTER = 2
    }
}
