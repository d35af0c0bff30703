/*
 * Finds the search list row under a touch point and returns its selection details, so a selection
 * tracker can tell which item was pressed.
 */
package com.melmelin.feature.memory.search

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemDetailsLookup(private val recyclerView: RecyclerView) :
    androidx.recyclerview.selection.ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view: View? = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder = recyclerView.getChildViewHolder(view)
            // Every child holder is cast to SearchBeanAdapter.ViewHolder, so any other holder type
            // here throws.
            return (holder as SearchBeanAdapter.ViewHolder).getItemDetails()
        }
        return null
    }
}
