package com.melmelin.feature.timeline.util

/**
 * Fast scrolling of the timeline list, with a popup that names the part of the list in view.
 */
object RecyclerViewScroller {

    /**
     * Supplies the popup text for the item at a list position.
     */
    interface OnPopupTextUpdate {
        fun onChange(position: Int): CharSequence
    }
}
