/*
 * Adds the user row and journal row callbacks to the option click callback.
 */
package com.melmelin.feature.more.adapter

interface MoreScreenClickListener : MoreClickListener {
    fun userItemClicked()
    fun journalItemClicked(journalId: Long)
}
