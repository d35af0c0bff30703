/*
 * Holds one upload-queue row. bind reads the cursor row at its position into fields and views.
 * removeEntry uses the stored date key and primary key to drop the matching entry from the
 * app-wide day map. The adapter's onClick reads mPk through the view tag set in init, so bind must
 * have run for a row before its buttons act on it.
 */
package com.melmelin.adapters

import android.database.Cursor
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmelin.R
import com.melmelin.global.Application

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SyncQueueHolder(view: View, var mAdapter: SyncQueueAdapter) : RecyclerView.ViewHolder(view) {
    var mPosition: Int = 0
    var pendingUpload: Int = 0
    @JvmField
    var mPk: Long = 0
    /**
     * Formatted date of the bound row; it is also the key into Application.mDayEntries in
     * removeEntry.
     */
    private var mDateKey: String? = null
    var mImageView: ImageView = view.findViewById(R.id.uploadQueueItem_imageView)
    private val mCaption: TextView = view.findViewById(R.id.uploadQueueItem_caption_textView)
    private val mDate: TextView = view.findViewById(R.id.uploadQueueItem_date_textView)
    private val mStatus: TextView = view.findViewById(R.id.uploadQueueItem_status_textView)
    private val refresh: ImageView = view.findViewById(R.id.uploadQueueItem_retry_imageView)

    init {
        val cancel: ImageView = view.findViewById(R.id.uploadQueueItem_cancel_imageView)
        view.tag = this
        cancel.tag = this
        refresh.tag = this
        cancel.setOnClickListener(mAdapter)
        refresh.setOnClickListener(mAdapter)
    }

    fun bind(cursor: Cursor, position: Int) {
        mPosition = position
        cursor.moveToPosition(mPosition)
        val caption = cursor.getString(cursor.getColumnIndexOrThrow("caption"))
        pendingUpload = cursor.getInt(cursor.getColumnIndexOrThrow("pendingUpload"))
        mPk = cursor.getLong(cursor.getColumnIndexOrThrow("pk"))
        val year = cursor.getInt(cursor.getColumnIndexOrThrow("year"))
        val month = cursor.getInt(cursor.getColumnIndexOrThrow("month"))
        val day = cursor.getInt(cursor.getColumnIndexOrThrow("day"))
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        // The stored month is zero-based, so it is shifted by one: month 0 becomes January, and
        // day 5 of stored month 2 is shown as 05, a short March name, then the year.
        mDateKey = LocalDate.of(year, month + 1, day).format(formatter)

        mImageView.setImageResource(R.drawable.ic_timeline_loading_image)
        mCaption.text = caption.ifEmpty { "No caption" }
        mDate.text = mDateKey
        // Only value 1 counts as uploading and hides retry; 0 and any other value show Error with
        // the retry button.
        when(pendingUpload) {
            0 -> {
                mStatus.text = "Error"
                refresh.visibility = View.VISIBLE
            }

            1 -> {
                mStatus.text = "Uploading"
                refresh.visibility = View.GONE
            }

            else -> {
                refresh.visibility = View.VISIBLE
                mStatus.text = "Error"
            }
        }
    }

    fun removeEntry() {
        val entries = Application.mDayEntries[mDateKey]
        if(entries != null) {
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                // Stops after the first entry with this pk, so at most one entry is removed and
                // the calendar refresh runs only on a match.
                if (iterator.next().pk == mPk) {
                    iterator.remove()
                    Application.setUpdatedEntries(mDateKey, entries)
                    if (Application.mActivity != null) {
                        Application.mActivity?.updateCalendarAsync()
                    }
                    break;
                }
            }
        }
    }
}
