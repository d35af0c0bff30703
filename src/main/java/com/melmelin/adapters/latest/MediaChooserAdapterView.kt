/*
 * Callbacks from media chooser holders, either to open a preview at a position or to toggle an
 * entry's selection.
 */
package com.melmelin.adapters.latest

import com.melmelin.models.MediaStoreEntry

interface MediaChooserAdapterView {
	fun showPreview(position: Int)
	fun togglePagerEntry(entry: MediaStoreEntry, position: Int, isChecked: Boolean)
}
