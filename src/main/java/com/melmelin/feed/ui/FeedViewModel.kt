/*
 * Exposes the feed that the repository returns as a FeedResult, and tracks the last item seen and
 * the item whose menu is open. Visible items still pending read have their uuids sent to an actor
 * on the main thread. The actor batches them and posts each batch to repo.remote.markAsRead once
 * it holds 10 ids or 10 seconds after its first id. Open and dismiss calls run on IO in a scope
 * that onCleared cancels, after clearing the repository.
 */
package com.melmelin.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.feed.data.FeedRepository
import com.melmelin.feed.domain.DismissFeedItemUseCase
import com.melmelin.feed.domain.FeedResult
import com.melmelin.feed.domain.MarkAsOpenedUseCase
import com.melmelin.feed.domain.isPendingMarkAsRead
import com.melmelin.repository.NetworkState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class FeedViewModel internal constructor(
    private val repo: FeedRepository,
    private val markAsOpened: MarkAsOpenedUseCase,
    private val dismissFeedItem: DismissFeedItemUseCase,
    dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    private val feedResult: FeedResult = repo.feed()
    val feedItems = feedResult.data
    private val _lastSeenItem = MutableLiveData<FeedItem>()
    val lastSeenItem: LiveData<FeedItem>
        get() = _lastSeenItem

    private val _selectedMenuFeedItem = MutableLiveData<FeedItem>()
    val selectedMenuFeedItem: LiveData<FeedItem>
        get() = _selectedMenuFeedItem

    val networkState = feedResult.networkState
    val initialLoading = feedResult.initialLoading

    /**
     * A SupervisorJob keeps one failed child, such as a network call, from cancelling the actor or
     * the other launches.
     */
    private var parentJob = SupervisorJob()

    private val scope = CoroutineScope(
        dispatcher.main + parentJob
    )

    /**
     * Declared after scope, because property initializers run in order and the actor needs scope
     * to exist.
     */
    private val markAsReadActor = markAsSeenActor(scope)

    override fun onCleared() {
        super.onCleared()
        repo.clear()
        parentJob.cancel()
    }

    private fun removeItem(item: FeedItem) {
        markItemAsDismiss(item)
        repo.removeFeedItem(item)
    }

    fun refresh() {
        feedResult.refresh.invoke()
    }

    fun markAsRead(firstVisible: Int, lastVisible: Int) {
        // The range is inclusive, so both visible ends are marked; when the feed value is null,
        // every position is skipped.
        for (position in firstVisible..lastVisible) {
            feedItems.value?.get(position)?.let {
                markAsRead(it)
            }
        }
    }

    fun selectedFeedItem(feedItem: FeedItem) {
        _selectedMenuFeedItem.value = feedItem
    }

    fun dismissSelectedFeedItem() {
        _selectedMenuFeedItem.value?.let { removeItem(it) }
        // Clearing the selection makes a second dismiss with no new selection do nothing.
        _selectedMenuFeedItem.value = null
    }

    fun markItemAsOpened(item: FeedItem) = scope.launch(Dispatchers.IO) {
        markAsOpened(item)
    }

    private fun markItemAsDismiss(item: FeedItem) = scope.launch(Dispatchers.IO) {
        dismissFeedItem(item)
    }

    private fun markAsRead(item: FeedItem) {
        if(item.isPendingMarkAsRead()){
            // trySend does not suspend on an unlimited channel, and its result is ignored.
            markAsReadActor.trySend(item.uuid)
        }
        // Skipping a uuid equal to the current one avoids re-emitting the same item on every
        // scroll callback.
        if (lastSeenItem.value?.uuid != item.uuid) {
            emitSeenItem(item)
        }
    }

    /**
     * With an UNLIMITED channel, every id offered is queued until the actor takes it.
     */
    private fun markAsSeenActor(coroutineScope: CoroutineScope) =
        coroutineScope.actor<String>(
            context = Dispatchers.Main,
            capacity = Channel.UNLIMITED
        ) {

            val cardIds = mutableListOf<String>()
            var timeout = 0L

            // Automatically send if the list reaches this size
            val maxSize = 10

            // Automatically send this long after the first id was added to 'cardIds'
            val elapseTime = 10000 // 10 seconds

            suspend fun sendCardIds() {
                // The list is copied because the launched IO coroutine reads it after
                // cardIds.clear() runs.
                markAsSeen(this@actor, cardIds.toList())
                cardIds.clear()
            }

            while (true) {

                // Adds the feedCardId to the list
                suspend fun receiveId(feedCardId: String) {
                    // Ids already in the batch are ignored, so duplicates do not count toward
                    // maxSize.
                    if (!cardIds.contains(feedCardId)) {
                        cardIds.add(feedCardId)
                        if (cardIds.size == 1) {
                            // deadline counted from when the first cardId was added
                            timeout = System.currentTimeMillis() + elapseTime
                        }
                    }
                }

                // If the first id came at t=1000, timeout is 11000, and at t=4000 the select waits
                // up to 7000 ms for another id. With an empty list the timeout is stale, but it is
                // not used.
                val waitDelay = timeout - System.currentTimeMillis()

                // A full batch is sent without waiting for the deadline.
                if ((cardIds.isNotEmpty() && waitDelay <= 0) || cardIds.size >= maxSize) {
                    sendCardIds()
                } else {
                    select<Unit> {
                        // Add to cardIds list
                        channel.onReceive {
                            receiveId(it)
                        }
                        // Or timeout
                        if (cardIds.isNotEmpty()) {
                            onTimeout(waitDelay) {
                                sendCardIds()
                            }
                        }
                    }
                }
            }
        }

    private fun emitSeenItem(feedItem: FeedItem) {
        _lastSeenItem.value = feedItem
    }

    private fun markAsSeen(coroutineScope: CoroutineScope, cardIds: List<String>) =
        coroutineScope.launch(Dispatchers.IO) {
            repo.remote.markAsRead(cardIds)
        }
}
