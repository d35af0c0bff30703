/*
 * Shows a smart album as a header row followed by story rows, using layout resource ids as view
 * types. Header text and the slide-show flag are kept as adapter fields, and each setter rebinds
 * position 0 with notifyItemChanged. Story rows open DaysViewActivity when tapped. Their label
 * section depends on smartAlbumType, which is read each time a row binds. The header's button
 * forwards to Callback.startSlideShow.
 */
package com.melmelin.ui.story

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.melmelin.R
import com.melmelin.activity.DaysViewActivity
import com.melmelin.databinding.ItemAlbumHeaderBinding
import com.melmelin.databinding.ItemStoryBinding
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.SmartAlbumType
import com.melmelin.ui.common.ListAdapterWithHeader
import com.melmelin.ui.story.common.AlbumHeaderViewHolder
import com.melmelin.ui.story.common.ListDiff
import com.melmelin.util.monthDay
import com.melmelin.util.timeAgo

import java.util.Date

/**
 * The diff callback and an offset of 1 go to ListAdapterWithHeader, matching the single header row
 * at position 0.
 */
class SmartAlbumItemsAdapter(private val callback: Callback) : ListAdapterWithHeader<DisplayableAlbumItem, RecyclerView.ViewHolder>(ListDiff.DISPLAYABLE_ALBUM_ITEM, 1) {

    /**
     * Header state is held here because the header is not a list item; it is read only when
     * position 0 binds.
     */
    private var title: String = ""
    private var description: String = ""
    private var isSlideShowEnable = false

    /**
     * Changing this triggers no notify call, so only rows bound afterwards use the new type.
     */
    var smartAlbumType: SmartAlbumType? = null

    /**
     * Created once with the adapter and used as "now" for RANDOM labels, so relative times are
     * measured from adapter creation, not from bind time.
     */
    val date = Date()

    fun setAlbumHeader(title: String?, description: String? = "") {
        // Null title or description becomes an empty string, so the header never binds null.
        this.title = title ?: ""
        this.description = description ?: ""
        notifyItemChanged(0)
    }

    fun refreshSlideShowBtn() {
        // Enabled only when itemCountNoOffset is above 1: a value of 2 enables the button, while 1
        // or 0 disables it. Call this after the list changes, because nothing else updates the
        // flag.
        isSlideShowEnable = itemCountNoOffset > 1
        notifyItemChanged(0)
    }

    interface Callback {
        fun startSlideShow()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_story -> {
                val binding = ItemStoryBinding.inflate(inflater, parent, false)
                binding.root.setOnClickListener {
                    binding.displayableAlbumItem?.let {
                        // The dateKey extra joins day, month and year with underscores. It is sent
                        // with the related entry id.
                        val intent = Intent(parent.context, DaysViewActivity::class.java).apply {
                            action = "com.melmelin.ACTION_OPEN_DAY"
                            putExtra("dateKey", it.day.toString() + "_" + it.month + "_" + it.year)
                            putExtra("entryID", it.relatedEntryId)
                        }
                        parent.context.startActivity(intent)
                    }
                }
                StoryItemViewHolder(binding)
            }
            R.layout.item_album_header -> {
                val binding = ItemAlbumHeaderBinding.inflate(inflater, parent, false)
                binding.btnSlideShow.setOnClickListener {
                    callback.startSlideShow()
                }
                AlbumHeaderViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The cast relies on getItemViewType giving the same type that onCreateViewHolder used
            // to build this holder.
            getItemViewType(position) == R.layout.item_story -> {
                (holder as StoryItemViewHolder).bind(getItem(position))
            }
            getItemViewType(position) == R.layout.item_album_header -> {
                (holder as AlbumHeaderViewHolder).bind(title, description, isSlideShowEnable)
            }
        }
    }

    // The first position is always the album header
    override fun getItemViewType(position: Int): Int {
        // Every position after 0 is a story row, whatever the list holds.
        return if (position == 0) R.layout.item_album_header else R.layout.item_story
    }

    inner class StoryItemViewHolder(private val binding: ItemStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DisplayableAlbumItem) {
            binding.displayableAlbumItem = item
            // Rows are recycled, so each branch sets the visibility it needs. A null or unlisted
            // type hides the whole label section.
            when (smartAlbumType) {
                SmartAlbumType.MY_FAVOURITES -> {
                    binding.labelSection.visibility = View.VISIBLE
                    binding.storyLabel1.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_like_story), null, null, null)
                }
                SmartAlbumType.FAMILY_FAVOURITES -> {
                    binding.storyLabel1.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_like_story), null, null, null)
                    binding.labelSection.visibility = View.VISIBLE
                    binding.storyLabel1.apply {
                        visibility = View.VISIBLE
                        // For FAMILY_FAVOURITES, the first label shows the love count with a like
                        // icon.
                        text = item.numberOfLoves.toString()
                    }
                    // A null comment count is treated as 0, which hides the second label; for
                    // example, 3 comments show "3" with a comment icon.
                    if ((item.numberOfComments ?: 0) > 0) {
                        binding.storyLabel2.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_comment_story), null, null, null)
                        binding.storyLabel2.apply {
                            visibility = View.VISIBLE
                            text = item.numberOfComments.toString()
                        }
                    } else {
                        binding.storyLabel2.visibility = View.GONE
                    }
                }
                SmartAlbumType.RANDOM -> {
                    binding.labelSection.visibility = View.VISIBLE
                    binding.storyLabel1.apply {
                        visibility = View.VISIBLE
                        // Relative time is computed against the adapter's fixed date, not the
                        // current clock.
                        text = item.timeAgo(date.time, binding.root.context)
                    }
                }
                SmartAlbumType.MONTH -> {
                    binding.labelSection.visibility = View.VISIBLE
                    binding.labelSection.visibility = View.VISIBLE

                    binding.storyLabel1.apply {
                        // For MONTH, the first label shows the item's month and day text.
                        text = item.monthDay()
                    }
                }
                else -> {
                    binding.labelSection.visibility = View.GONE
                }
            }
        }
    }

}
