/*
 * Shows one cell per day of a month, numbered from 1, and fills a cell with the image and a
 * highlighted number when an entry falls on that day. updateList replaces the whole list and
 * redraws every cell. The cell count comes from numberOfDays, not from the list size, so days
 * without an entry still appear as plain cells. Each bind finds its day's entry by scanning the
 * list.
 */
package com.melmelin.feature.activity.lastmonth

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhLastMonthItemBinding
import com.melmelin.domain.model.Entry
import com.melmelin.extension.getDayMonthDisplay

class LastMonthAdapter(
    private val numberOfDays: Int,
) : RecyclerView.Adapter<LastMonthAdapter.LastMonthViewHolder>() {

    private val entryList = arrayListOf<Entry>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastMonthViewHolder {
        return LastMonthViewHolder(
            VhLastMonthItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LastMonthViewHolder, position: Int) {
        holder.bind(item = getDayEntry(position), position = position)
    }

    fun updateList(newList: List<Entry>) {
        entryList.clear()
        entryList.addAll(newList)
        notifyDataSetChanged()
    }

    // Matches the day-of-month part of the entry's date against the 1-based day
    private fun getDayEntry(day: Int): Entry? {
        // Position 0 is compared as day 1. The comparison uses characters 8 and 9 of the date, and
        // find returns the first match, so with two entries on one day only the earlier one in the
        // list is shown.
        return entryList.find { it.date?.substring(8, 10) == getDayMonthDisplay(day + 1) }
    }

    override fun getItemCount(): Int = numberOfDays

    inner class LastMonthViewHolder(
        private val binding: VhLastMonthItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These are captured when the holder is created, so an empty day can undo the image, bold
         * style and colour that a reused holder kept from an earlier bind.
         */
        private val defaultImage = binding.lmImage.drawable
        private val defaultTypeface = binding.lmCountTv.typeface
        private val defaultTextColors = binding.lmCountTv.textColors

        fun bind(item: Entry?, position: Int) {
            // The day number is shown whether or not the day has an entry.
            binding.lmCountTv.text = (position + 1).toString()

            item?.let {
                Glide.with(binding.root.context)
                    .load(item.blob.medium)
                    .placeholder(R.drawable.last_month_calendar_item_background)
                    .centerCrop()
                    .into(binding.lmImage)

                // Passing the current typeface applies bold on top of it.
                binding.lmCountTv.setTypeface(binding.lmCountTv.typeface, Typeface.BOLD)
                binding.lmCountTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.snow))
            } ?: run {
                // Clearing cancels a pending load for this reused view, so a late image from an
                // earlier entry cannot land on an empty day.
                Glide.with(binding.root.context).clear(binding.lmImage)
                binding.lmImage.setImageDrawable(defaultImage)
                binding.lmCountTv.typeface = defaultTypeface
                binding.lmCountTv.setTextColor(defaultTextColors)
            }
        }
    }
}
