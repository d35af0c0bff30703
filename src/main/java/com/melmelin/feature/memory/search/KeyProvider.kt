/*
 * Maps between adapter positions and the Long ids the selection library keys on.
 */
package com.melmelin.feature.memory.search

import androidx.recyclerview.selection.ItemKeyProvider

class KeyProvider(private val adapter: SearchBeanAdapter) :
    ItemKeyProvider<Long>(SCOPE_CACHED) {
    override fun getKey(position: Int): Long {
        return adapter.currentList[position].id
    }

    override fun getPosition(key: Long): Int {
        // Returns -1 when no item in the current list has the key.
        return adapter.currentList.indexOfFirst { it.id == key }
    }
}
