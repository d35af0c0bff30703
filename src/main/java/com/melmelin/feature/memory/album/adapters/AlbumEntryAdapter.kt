/*
 * Holds a plain in-memory list of album entries and draws each one as a card. Photos and videos
 * load through Glide, and text entries show their caption on a flat background. updateList and
 * updateSmartList each replace the whole list and redraw every card. updateSmartList also turns on
 * the smart-album overlay and stores which smart type picks its label and icon. Every card uses
 * the same holder type, so for photo, video and text entries bind sets the image, quote icon and
 * caption views each time, so a recycled card drops the last entry's content. getSlideShowEntries
 * builds slideshow data from the current list, and a tap sends the tapped entry to listener.
 */
package com.melmelin.feature.memory.album.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.databinding.ItemAlbumEntryBinding
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.SmartAlbumType
import com.melmelin.domain.model.toSlideShowEntry
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getMonthAndDay
import com.melmelin.extension.getTimeAgo
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toDate
import com.melmelin.feature.feed.ui.getFeedImageDisplayListener

class AlbumEntryAdapter(private val listener: (EntryData) -> Unit) :
    RecyclerView.Adapter<AlbumEntryAdapter.SingleEntryViewHolder>() {

    companion object {
        /**
         * getItemViewType returns these ids, but onCreateViewHolder builds the same holder for
         * both.
         */
        const val VIEW_TYPE_TWO_ENTRIES = 1
        const val VIEW_TYPE_SINGLE_ENTRY = 2
    }

    /**
     * updateSmartList sets this flag; updateList leaves it unchanged.
     */
    private var isSmartAlbum = false
    private var smartAlbumType: SmartAlbumType? = null
    /**
     * The adapter owns this list and copies the callers' elements into it, so later changes to a
     * caller's list are not seen here.
     */
    private val entryList = ArrayList<EntryData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleEntryViewHolder {
        return SingleEntryViewHolder(
            ItemAlbumEntryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = entryList.size

    override fun onBindViewHolder(holder: SingleEntryViewHolder, position: Int) {
        holder.bind(entryList[position])
    }

    fun updateList(newList: List<EntryData>) {
        entryList.clear()
        entryList.addAll(newList)
        // The whole list has been replaced, so every row is redrawn with no diffing.
        notifyDataSetChanged()
    }

    fun updateSmartList(album: Album) {
        entryList.clear()
        entryList.addAll(album.smartAlbumEntries)
        isSmartAlbum = true
        smartAlbumType = album.smartType
        notifyDataSetChanged()
    }

    /**
     * Text entries are dropped and list order is kept: photo, text, video gives two slideshow
     * entries.
     */
    fun getSlideShowEntries() = entryList.filter {
        it.entry.entryType != EntryType.TEXT
    }.map {
        it.toSlideShowEntry()
    }.toTypedArray()

    override fun getItemViewType(position: Int): Int {
        // Every third position from 0 gets the two-entries type. Positions 0, 3 and 6 return 1,
        // while 1, 2, 4 and 5 return 2.
        return if (position % 3 == 0) VIEW_TYPE_TWO_ENTRIES else VIEW_TYPE_SINGLE_ENTRY
    }

    inner class SingleEntryViewHolder(private val binding: ItemAlbumEntryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EntryData) {
            when (item.entry.entryType) {
                // Entry types other than photo, video and text leave the views as the recycled
                // holder last had them.
                EntryType.PHOTO, EntryType.VIDEO -> displayImageVideo(item)
                EntryType.TEXT -> displayText(item)
                else -> {}
            }
            if (isSmartAlbum) {
                // The overlay text and line are shown for every smart type, and only the CHILD
                // branch below reverses this with false.
                binding.smartText.goneIfNot(true)
                binding.smartFadedBlackLine.goneIfNot(true)
                when (smartAlbumType) {
                    SmartAlbumType.SURPRISE_FLASHBACK -> {
                        // Shows how long ago the entry's date was. A missing date leaves the text
                        // null.
                        binding.smartText.text = item.entry.date?.toDate()?.getTimeAgo(
                            itemView.context
                        )
                    }

                    SmartAlbumType.MY_FAVORITES -> {
                        binding.smartText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_heart_album,
                            0,
                            0,
                            0
                        )
                    }

                    SmartAlbumType.FAMILY_FAVORITES -> {
                        binding.smartText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_heart_album,
                            0,
                            0,
                            0
                        )
                        // Shows how many emotions the entry has, or 0 when the list is null; two
                        // emotions shows "2".
                        binding.smartText.text = (item.emotions?.size ?: 0).toString()
                    }

                    SmartAlbumType.CURRENT_MONTH -> {
                        binding.smartText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_calendar_album,
                            0,
                            0,
                            0
                        )
                        // The text is built from the entry's date by getMonthAndDay.
                        binding.smartText.text = getMonthAndDay(item.entry.date)
                    }

                    SmartAlbumType.CHILD -> {
                        binding.smartFadedBlackLine.goneIfNot(false)
                        binding.smartText.goneIfNot(false)
                    }

                    else -> {}
                }
            }
            binding.root.clickWithDebounce {
                listener.invoke(item)
            }
        }

        private fun displayImageVideo(item: EntryData) {
            // A recycled holder may have shown a text entry, so the quote icon and caption view
            // are switched off here.
            binding.albumQuoteIcon.visibility = View.GONE
            binding.albumItemText.goneIfNot(false)
            binding.albumItemImage.apply {
                // Loads the original-size blob and passes binding.albumItemPb to the feed image
                // display listener.
                Glide.with(itemView.context)
                    .load(item.entry.blob.original)
                    .placeholder(R.drawable.ic_empty_photo)
                    .listener(
                        this.getFeedImageDisplayListener(binding.albumItemPb)
                    )
                    .into(this)
            }
        }

        private fun displayText(item: EntryData) {
            // Replaces any photo left over from a recycled holder with a plain rectangle
            // background.
            binding.albumItemImage.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.background_rectangle
                )
            )
            binding.albumQuoteIcon.visibility = View.VISIBLE
            binding.albumItemText.goneIfNot(true)
            // No image load runs for text entries, so only this line updates the progress bar.
            binding.albumItemPb.goneIfNot(false)
            // A null caption shows as empty text, so the previous entry's caption is not left
            // behind.
            binding.albumItemText.text = item.entry.caption ?: ""
        }

    }
}
