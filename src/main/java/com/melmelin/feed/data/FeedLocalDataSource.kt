/*
 * Defines a local feed store that exposes its current paging DataSource through LiveData; the
 * default invalidate() does nothing while no source is set.
 */
package com.melmelin.feed.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

interface FeedLocalDataSource<Key : Any, Value : Any> {

    val sourceLiveData: MutableLiveData<DataSource<Key, Value>>
    fun count(): Int
    fun updateItem(item: Value)
    fun addItems(items: List<Value>)
    fun removeItem(item: Value)
    fun getItemIndex(item: Value): Key
    fun invalidate() = sourceLiveData.value?.invalidate()

    fun subList(position: Key, size: Int): List<Value>
}
