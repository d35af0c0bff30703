/*
 * Draws the feed divider drawable between RecyclerView items in the given orientation.
 */
package com.melmelin.feature.feed.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.melmelin.R

/**
 * A DividerItemDecoration, with its divider drawable set.
 */
class FeedDividerDecoration(
    context: Context,
    orientation: Int
) : DividerItemDecoration(context, orientation) {

    init {
        val drawable = ContextCompat.getDrawable(context, R.drawable.feed_divider_drawable)
        // The non-null assertion throws NullPointerException if the resource resolves to null.
        setDrawable(drawable!!)
    }
}
