/*
 * Callback that a search list uses to pass a tapped Entry out.
 */
package com.melmelin.adapters.viewholder

import com.melmelin.models.Entry

interface SearchAdapterView {
    fun onItemPressed(entry: Entry)
}
