/*
 * Lists pending uploads from a database Cursor and handles the two buttons on each row. Each
 * SyncQueueHolder registers this adapter as its click listener and tags its buttons with itself,
 * so onClick can find the row's primary key. Cancel asks for confirmation, deletes the upload
 * record and drops the entry from the in-memory day list. Retry marks the record for another
 * attempt and starts the upload service.
 */
package com.melmelin.adapters

import android.app.AlertDialog
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmelin.R
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.workers.UploadEntriesForegroundService

class SyncQueueAdapter(private val mActivity: MaterialDesignActivity, private var mCursor: Cursor) :
        RecyclerView.Adapter<SyncQueueHolder>(), View.OnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncQueueHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_sync_queue_item, parent, false)
        return SyncQueueHolder(v, this)
    }

    override fun onBindViewHolder(holder: SyncQueueHolder, position: Int) {
        holder.bind(mCursor, position)
    }

    override fun getItemCount(): Int {
        return mCursor.count
    }

    override fun onClick(v: View) {
        // The tag is set to the holder in SyncQueueHolder's init; a view without that tag would
        // make this cast throw.
        val holder = v.tag as SyncQueueHolder
        when (v.id) {
            R.id.uploadQueueItem_cancel_imageView -> AlertDialog.Builder(mActivity.dialogTheme)
                    .setTitle("Remove this moment from the upload queue?")
                    .setIcon(R.drawable.ic_warning_grey)
                    .setMessage("Removing this moment will mean that it will no longer be uploaded to your journal")
                    .setPositiveButton(R.string.yes) { _, _ ->
                        Application.appDB.delUploadEntry(holder.mPk)
                        holder.removeEntry()
                    }
                    .setNegativeButton(R.string.no, null).show()

            R.id.uploadQueueItem_retry_imageView -> {
                // The record is updated before the service is queued, so it is already marked when
                // the service starts.
                Application.appDB.retryUploadEntry(holder.mPk)
                UploadEntriesForegroundService.enqueueWork(mActivity)
            }
        }
    }

    fun setCursor(cursor: Cursor) {
        this.mCursor = cursor
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so an id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
