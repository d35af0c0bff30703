/*
 * Supplies a Paging 3 pager with home feed cards. Each load fetches a page of twenty cards from
 * the home feed API, filters them, and writes them into the local feed table that the pager reads.
 * A refresh clears the table before inserting, an append pages from the oldest stored item, and a
 * prepend never fetches. Network failures become Resource.Error values in getFeed, which load
 * turns into MediatorResult.Error.
 */
package com.melmelin.data.repository.feed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.melmelin.data.database.dao.FeedDao
import com.melmelin.data.database.dao.JournalDao
import com.melmelin.data.database.tables.FeedEntity
import com.melmelin.data.database.tables.toFeedEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.model.HomeFeedCardNetwork
import com.melmelin.data.network.response.GetHomeFeedResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

@OptIn(ExperimentalPagingApi::class)
class FeedRemoteMediator(
    private val feedDao: FeedDao,
    private val journalDao: JournalDao,
    private val retrofitClient: RetrofitClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) :
    RemoteMediator<Int, FeedEntity>() {

    /**
     * Card types that filterCards keeps; a card of any other type is dropped before it is stored.
     */
    private val allowedTypes = listOf(
        "models.cards.EntryAddedCard",
        "models.cards.FlashbackCard",
        "models.cards.ArticleCard",
        "models.cards.PromptCard",
        "models.cards.Ad",
        "models.cards.HeaderAd"
    )

    /**
     * Every launch refreshes, so cached rows are replaced by a freshly fetched first page.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FeedEntity>
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> null
                // The feed is never extended before its first page, so prepend reports the end
                // straight away.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // An empty table has no oldest item to page from, so append ends pagination
                    // instead of refetching from zero.
                    withContext(Dispatchers.IO) { feedDao.getOldestFeedItem() }
                        ?: return MediatorResult.Success(endOfPaginationReached = true)

                }
            }

            // A refresh has a null key and so requests timestamp 0.
            when (val result = getFeed(loadKey ?: 0)) {
                is Resource.Success -> {
                    withContext(ioDispatcher) {
                        val feedItems = filterCards(result.data?.cards, getFollowingJournalIds())
                        if (loadType == LoadType.REFRESH) {
                            // Rows are cleared only after the fetch succeeded, so a failed refresh
                            // leaves the old feed in place.
                            feedDao.deleteFeed()
                        }

                        // feedItems is null when the response has no card list; nothing is
                        // inserted and pagination ends.
                        feedItems?.let { cards ->
                            feedDao.insertAll(
                                cards.map { it.toFeedEntity() }
                            )
                        }

                        // End of pagination is judged on the filtered card list
                        return@withContext MediatorResult.Success(endOfPaginationReached = feedItems.isNullOrEmpty())
                    }
                }
                is Resource.Error -> {
                    // The error inside result is not passed on; the pager receives a Throwable
                    // with no message.
                    MediatorResult.Error(Throwable())
                }
            }
        } catch (e: Exception) {
            // This also catches DAO failures thrown inside withContext.
            e.printStackTrace()
            MediatorResult.Error(e)
        }
    }

    /**
     * Each filter runs in turn, and a card must pass all four to be kept; a null list stays null.
     */
    private fun filterCards(cards: List<HomeFeedCardNetwork>?, followingJournalIds: List<Long>) =
        cards?.filter {
            allowedTypes(it)
        }?.filter {
            justInFollowingJournals(it, followingJournalIds)
        }?.filter {
            notQuotes(it)
        }?.filter {
            notDeleted(it)
        }

    private fun allowedTypes(card: HomeFeedCardNetwork) = card.type in allowedTypes

    /**
     * An EntryAddedCard whose params has no thumbnailUrl key is dropped; cards of other types
     * always pass.
     */
    private fun notQuotes(card: HomeFeedCardNetwork) =
        !(card.type == "models.cards.EntryAddedCard" && "thumbnailUrl" !in card.params)

    /**
     * The explicit comparisons mean a card whose deleted or visible value is null is dropped.
     */
    private fun notDeleted(card: HomeFeedCardNetwork) = card.deleted == false && card.visible == true

    private fun justInFollowingJournals(
        card: HomeFeedCardNetwork,
        journalIdList: List<Long>
    ): Boolean {
        // Cards tied to no journal are kept; journal cards need a followed id.
        return if (card.journal == null) {
            true
        } else {
            card.journal?.id in journalIdList
        }
    }
    private suspend fun getFollowingJournalIds() = withContext(ioDispatcher) {
        // Only the first emission of the flow is read. With no emission the list is empty, and
        // every journal card is filtered out.
        journalDao.getJournalsIds().firstOrNull()?.filterNotNull() ?: emptyList()
    }

    private suspend fun getFeed(
        timestamp: Long
    ): Resource<GetHomeFeedResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = retrofitClient.homeFeedAPI.getFeedItemsSince(
                    activeOnly = true,
                    last = timestamp,
                    fetchSize = 20
                )
                if (response.isSuccessful) {
                    // An empty body throws here, and the generic catch below turns that into
                    // UnknownException.
                    Resource.Success<GetHomeFeedResponse>(response.body()!!)
                } else {
                    val errorCode = response.code()
                    val error = response.errorBody().getApiError(errorCode)
                    Resource.Error(error)
                }
            } catch (e: UnknownHostException) {
                // UnknownHostException is an IOException, so it must be caught first to become
                // NoInternetException.
                logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
                Resource.Error(NoInternetException(e))
            } catch (e: IOException) {
                logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
                Resource.Error(SerializationException(e))
            } catch (e: Exception) {
                logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
                Resource.Error(UnknownException(e))
            }
        }
    }
}
