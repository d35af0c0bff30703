/*
 * Runs the contextual action bar for organizing albums: onCreateActionMode keeps the ActionMode,
 * sets its title and inflates the menu, and clicks on delete or save are passed to the listener.
 * Closing the bar clears the stored mode and tells the listener, so finishMode and
 * setDeleteItemsCount only have an effect between creation and destruction.
 */
package com.melmelin.ui.story.organize

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AlbumsTrackable

class OrganizeAlbumActionMode : ActionMode.Callback {
    interface OnActionItemClickListener {
        fun deleteItems()
        fun saveOrganize()
        fun onDestroyActionMode()
    }

    private var mode: ActionMode? = null

    var onActionItemClickListener: OnActionItemClickListener? = null

    override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.delete_items) {
            onActionItemClickListener?.deleteItems()
        } else if (menuItem.itemId == R.id.save_form) {
            onActionItemClickListener?.saveOrganize()
            // The reorder event is tracked only for save; delete sends no analytics event here.
            Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_REORDER.action)
        }
        // Returns true for every item, including ids that match neither branch, so the framework
        // treats any click as handled.
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        this.mode?.title = "Organize"
        mode.menuInflater.inflate(R.menu.menu_organize_album, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Dropping the reference turns later finishMode or setDeleteItemsCount calls into no-ops.
        this.mode = null
        onActionItemClickListener?.onDestroyActionMode()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // False tells the framework the menu did not change.
        return false
    }

    fun finishMode() {
        mode?.finish()
    }

    fun setDeleteItemsCount(count: Int) {
        // A count of 0 hides the delete item and 3 shows it.
        mode?.menu?.findItem(R.id.delete_items)?.isVisible = count > 0
    }
}
