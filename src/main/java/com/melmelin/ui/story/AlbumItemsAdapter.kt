/*
 * Shows an album as a RecyclerView list: a header row, then an optional add-memories row, then one
 * tile per album entry, or only selectable tiles in organize mode. The header offset given to
 * ListAdapterWithHeader is kept equal to the number of those leading rows, and it is updated
 * whenever add-memories or organize mode is toggled. getItemViewType picks each row's layout from
 * its position and the current flags. onCreateViewHolder wires clicks to the callback, opens the
 * day screen for a photo, or tracks checkbox choices. onBindViewHolder then fills the matching
 * holder.
 */
package com.melmelin.ui.story

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.R
import com.melmelin.activity.DaysViewActivity
import com.melmelin.binding.albumPhotoUrl
import com.melmelin.databinding.ItemAddMemoriesBinding
import com.melmelin.databinding.ItemAlbumHeaderBinding
import com.melmelin.databinding.ItemAlbumPhotoBinding
import com.melmelin.databinding.ItemAlbumPhotoOrganizeBinding
import com.melmelin.model.AlbumEntryType
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.ui.common.ListAdapterWithHeader
import com.melmelin.ui.story.common.AlbumHeaderViewHolder
import com.melmelin.ui.story.common.ListDiff

/**
 * The starting offset comes from calculateOffset, so with isAddEnable true the first two positions
 * are reserved for the header and add-memories rows.
 */
class AlbumItemsAdapter(
    isAddEnable: Boolean = false,
    private val callback: AlbumItemsCallback
) :
    ListAdapterWithHeader<DisplayableAlbumItem, RecyclerView.ViewHolder>(
        ListDiff.DISPLAYABLE_ALBUM_ITEM,
        calculateOffset(isAddEnable)
    ) {

    private var isAddEnable: Boolean = isAddEnable
    /**
     * Holds the ids of the entries ticked in organize mode; holders read it on bind and the
     * checkbox listener changes it.
     */
    var checkedEntries = ArrayList<Long>()

    companion object {
        // Matches the position that getItemViewType gives the add-memories row, right after the
        // header at 0.
        const val ADD_MEMORIES_POSITION = 1
    }

    /**
     * Implemented by the host so the adapter can pass on header, add-memories and selection
     * events.
     */
    interface AlbumItemsCallback {
        fun onAddMemoriesSelected()
        fun startSlideShow()
        /**
         * Receives the current size of checkedEntries after every checkbox change.
         */
        fun deleteItemsCount(count: Int)
    }

    private var description: String? = null
    private var title: String = ""
    private var isSlideShowEnable: Boolean = false
    private var isOrganizeMode: Boolean = false

    fun setAlbumHeader(title: String, description: String?) {
        this.title = title
        this.description = description
        // The header always sits at position 0, so only that row is redrawn.
        notifyItemChanged(0)
    }

    fun enableAddMemories(isAddEnable: Boolean) {
        this.isAddEnable = isAddEnable
        // The offset must change together with the flag; otherwise rows from position 1 on would
        // be mapped to the wrong items.
        setHeaderOffset(calculateOffset(isAddEnable))
        notifyDataSetChanged()
    }

    fun refreshSlideShowBtn() {
        // itemCountNoOffset comes from the base class and is compared with 1, so slideshow is
        // enabled only from two rows up; with a single row it stays off.
        isSlideShowEnable = itemCountNoOffset > 1
        notifyItemChanged(0)
    }

    fun enableOrganizeMode(isEnable: Boolean) {
        isOrganizeMode = isEnable
        if (isEnable) {
            // In organize mode no header or add row is drawn, so the offset drops to 0.
            setHeaderOffset(0)
        } else {
            setHeaderOffset(calculateOffset(isAddEnable))
        }
        // Switching modes changes the offset and every view type, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_album_photo -> {
                val binding = ItemAlbumPhotoBinding.inflate(inflater, parent, false)
                binding.root.setOnClickListener {
                    binding.displayableAlbumItem?.let { item ->
                        val intent = Intent(parent.context, DaysViewActivity::class.java)
                        // The day is passed as day, month and year joined by underscores, together
                        // with the id of the entry to open.
                        intent.action = "com.melmelin.ACTION_OPEN_DAY"
                        intent.putExtra("dateKey", "${item.day}_${item.month}_${item.year}")
                        intent.putExtra("entryID", item.relatedEntryId)
                        parent.context.startActivity(intent)
                    }
                }
                AlbumItemViewHolder(binding)
            }
            R.layout.item_album_header -> {
                val binding = ItemAlbumHeaderBinding.inflate(inflater, parent, false)
                binding.btnSlideShow.setOnClickListener {
                    callback.startSlideShow()
                }
                AlbumHeaderViewHolder(binding)
            }
            R.layout.item_add_memories -> {
                val binding = ItemAddMemoriesBinding.inflate(inflater, parent, false)
                binding.root.setOnClickListener {
                    callback.onAddMemoriesSelected()
                }
                AlbumAddMemoriesViewHolder(binding)
            }
            R.layout.item_album_photo_organize -> {
                val binding = ItemAlbumPhotoOrganizeBinding.inflate(inflater, parent, false)
                // The id comes from the binding, set in AlbumReorderViewHolder.bind, so a change
                // is applied to the entry the holder currently shows; nothing happens while the id
                // is null.
                binding.albumItemSelector.setOnCheckedChangeListener { _, isChecked ->
                    binding.id?.let { id ->
                        if (isChecked) {
                            checkedEntries.add(id)
                        } else {
                            checkedEntries.remove(id)
                        }
                        callback.deleteItemsCount(checkedEntries.size)
                    }
                }
                AlbumReorderViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            getItemViewType(position) == R.layout.item_album_photo -> {
                (holder as AlbumItemViewHolder).bind(getItem(position))
            }
            getItemViewType(position) == R.layout.item_album_photo_organize -> {
                (holder as AlbumReorderViewHolder).bind(getItem(position))
            }
            getItemViewType(position) == R.layout.item_album_header -> {
                (holder as AlbumHeaderViewHolder).bind(title, description, isSlideShowEnable)
            }
            else -> {
                (holder as AlbumAddMemoriesViewHolder)
            }
        }
    }

    /**
     * With add enabled and organize mode off: 0 is the header, 1 is add-memories, and 2 onward are
     * photo tiles. With add disabled, 1 is already a photo tile. In organize mode every position,
     * 0 included, is an organize tile.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && isOrganizeMode.not() -> R.layout.item_album_header
            position == 1 && isAddEnable && isOrganizeMode.not() -> R.layout.item_add_memories
            isOrganizeMode -> R.layout.item_album_photo_organize
            else -> R.layout.item_album_photo
        }
    }

    /**
     * Normal album tile; a tap opens the entry's day, using the item stored here in the binding.
     */
    inner class AlbumItemViewHolder(private val binding: ItemAlbumPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DisplayableAlbumItem) {
            binding.displayableAlbumItem = item
            when (item.entryType) {
                AlbumEntryType.VIDEO -> {
                    // Video and photo tiles both load the large image, and only video tiles show
                    // the video icon.
                    binding.albumItemImage.albumPhotoUrl(item.photo.largeURL)
                    binding.albumItemImage.visibility = View.VISIBLE
                    binding.albumItemText.visibility = View.GONE
                    binding.videoIcon.visibility = View.VISIBLE
                }
                AlbumEntryType.PHOTO -> {
                    binding.albumItemImage.albumPhotoUrl(item.photo.largeURL)
                    binding.albumItemImage.visibility = View.VISIBLE
                    binding.albumItemText.visibility = View.GONE
                    binding.videoIcon.visibility = View.GONE
                }
                AlbumEntryType.TEXT -> {
                    binding.albumItemImage.visibility = View.GONE
                    binding.videoIcon.visibility = View.GONE
                    binding.albumItemText.visibility = View.VISIBLE
                    binding.albumItemText.text = item.caption
                    // Clears any image left from an earlier bind of this recycled view.
                    binding.albumItemImage.setImageDrawable(null)
                }
                else -> {}
            }
        }
    }

    inner class AlbumReorderViewHolder(private val binding: ItemAlbumPhotoOrganizeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same media handling as AlbumItemViewHolder, but with no video icon and with a selection
         * checkbox.
         */
        fun bind(item: DisplayableAlbumItem) {
            binding.id = item.id
            when (item.entryType) {
                AlbumEntryType.VIDEO -> {
                    binding.albumItemImage.albumPhotoUrl(item.photo.largeURL)
                    binding.albumItemImage.visibility = View.VISIBLE
                    binding.albumItemText.visibility = View.GONE
                }
                AlbumEntryType.PHOTO -> {
                    binding.albumItemImage.albumPhotoUrl(item.photo.largeURL)
                    binding.albumItemImage.visibility = View.VISIBLE
                    binding.albumItemText.visibility = View.GONE
                }
                AlbumEntryType.TEXT -> {
                    binding.albumItemImage.visibility = View.GONE
                    binding.albumItemText.visibility = View.VISIBLE
                    binding.albumItemText.text = item.caption
                    binding.albumItemImage.setImageDrawable(null)
                }
                else -> {}
            }
            // The checkbox state is restored from checkedEntries, so it stays correct after the
            // view is recycled.
            binding.albumItemSelector.isChecked = checkedEntries.contains(item.id)
        }
    }

    inner class AlbumAddMemoriesViewHolder(private val binding: ItemAddMemoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Clips the row's content to its outline shape.
            binding.root.clipToOutline = true
        }
    }
}

/**
 * Counts the rows placed ahead of the entries outside organize mode: the header, plus the
 * add-memories row when it is enabled, which gives 2; otherwise 1.
 */
fun calculateOffset(isAddEnable: Boolean): Int {
    return if (isAddEnable) {
        2
    } else {
        1
    }
}
