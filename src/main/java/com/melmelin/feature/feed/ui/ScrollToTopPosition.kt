/*
 * Function object that smoothly scrolls a feed binding's list to its first item.
 */
package com.melmelin.feature.feed.ui

import com.melmelin.databinding.FragmentFeedBinding

internal object ScrollToTopPosition : (FragmentFeedBinding) -> Unit {
    override fun invoke(it: FragmentFeedBinding) {
        it.feedRecycler.smoothScrollToPosition(0)
    }
}
