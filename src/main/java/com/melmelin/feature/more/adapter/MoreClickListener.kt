/*
 * Callback that option and upgrade rows call with the item that was tapped.
 */
package com.melmelin.feature.more.adapter

interface MoreClickListener {
    fun optionItemClicked(item: MoreItem)
}
