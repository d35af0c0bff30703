/*
 * Shows search results in one list as date headers mixed with media thumbnails. getItemViewType
 * sends DATE results to the date holder and every other result type to the entry holder.
 * onBindViewHolder repeats that same split to cast the holder, so the two must change together.
 * Entry rows load their image with Glide, set the video overlay from the item's type and pass taps
 * to the listener given at construction.
 */
package com.melmelin.feature.memory.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.VhSearchResultDateBinding
import com.melmelin.databinding.VhSearchResultImageBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class SearchAdapter(
    private val listener: (SearchResultItem) -> Unit
) : ListAdapter<SearchResultItem, RecyclerView.ViewHolder>(SearchDiffCallback()) {

    companion object {
        const val DATE_ITEM = 0
        const val ENTRY_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATE_ITEM -> DateViewHolder(
                VhSearchResultDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ENTRY_ITEM -> EntryViewHolder(
                VhSearchResultImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, DATE gives 0 and VIDEO or any other type gives 1.
        return when (getItem(position).searchResultType) {
            SearchResultType.DATE -> DATE_ITEM
            else -> ENTRY_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position).searchResultType) {
            // The cast holds only because getItemViewType chose the holder with the same rule.
            SearchResultType.DATE -> (holder as DateViewHolder).bind(getItem(position))
            else -> (holder as EntryViewHolder).bind(getItem(position), listener)
        }
    }

    inner class DateViewHolder(private val binding: VhSearchResultDateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchResultItem) {
            // A null date leaves whatever text the recycled view already shows.
            item.date?.let {
                // The string must be year-month-day with two-digit month and day, or parse throws
                // DateTimeParseException.
                val date = LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                // MEDIUM style follows the default locale, so the shown text differs between
                // devices.
                val localizedDate = date.format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                )
                binding.searchResultDate.text = localizedDate
            }
        }
    }

    inner class EntryViewHolder(private val binding: VhSearchResultImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchResultItem, listener: (SearchResultItem) -> Unit) {
            Glide.with(binding.searchResultImage).load(item.image).into(binding.searchResultImage)
            // The overlay's visibility depends on whether the item is a VIDEO result.
            binding.videoOverlay.goneIfNot(item.searchResultType == SearchResultType.VIDEO)

            // The click handler is set again on each bind, so it captures the item now bound to
            // this recycled holder.
            binding.searchResultImage.clickWithDebounce {
                listener.invoke(item)
            }
        }
    }
}
