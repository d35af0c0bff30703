/*
 * Serves the home feed as paged domain items and offers two direct backend calls. The paged stream
 * maps each database row to a FeedItem, prepends an onboarding header card, and pairs each result
 * with the caller's ad flag. The two network methods each run one homeFeedAPI request through
 * safeApiCall on the IO dispatcher. FEED_PAGE_SIZE sets both the pager's page size and the fetch
 * size of the timestamp-based request.
 */
package com.melmelin.data.repository.feed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.melmelin.data.database.dao.FeedDao
import com.melmelin.data.database.dao.JournalDao
import com.melmelin.data.database.tables.toFeedItem
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.UpdateHomeFeedCardBody
import com.melmelin.data.network.response.GetHomeFeedResponse
import com.melmelin.data.network.response.UpdateHomeFeedCardResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.DefaultDispatcher
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.domain.model.feed.card.HeaderOnboardingStepCard
import com.melmelin.domain.repository.HomeFeedRepository
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Offline-first feed repository.
 *
 * - [fetchFeed] drives the Paging3 pipeline — UI reads from the local Room DB via the paging source factory,
 *   and [FeedRemoteMediator] is responsible for filling gaps from the backend.
 * - [HeaderOnboardingStepCard] is inserted at the top of the list as a header item (Paging3 native
 *   idiomatic mechanism).
 */
@Singleton
class HomeFeedRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    private val feedDao: FeedDao,
    private val journalDao: JournalDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : HomeFeedRepository {

    /**
     * Each call builds a new Pager and FeedRemoteMediator, so separate collectors do not share
     * paging state; the factory lambda calls getFeed() again whenever Paging needs a fresh source
     * after invalidation.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun fetchFeed(showAds: Boolean): Flow<Pair<PagingData<FeedItem>, Boolean>> = Pager(
        config = PagingConfig(
            pageSize = FEED_PAGE_SIZE,
            enablePlaceholders = true
        ),
        remoteMediator = FeedRemoteMediator(
            feedDao = feedDao,
            journalDao = journalDao,
            retrofitClient = retrofitClient,
            ioDispatcher = ioDispatcher
        ),
        pagingSourceFactory = { feedDao.getFeed() }
    )
        .flow.map { pagingData ->
            withContext(defaultDispatcher) {
                // Conversion runs on the default dispatcher. SOURCE_COMPLETE shows the header once
                // the local source has no earlier pages, without waiting for the mediator; a new
                // random cardId is made for every emitted PagingData.
                pagingData.map { it.toFeedItem() }
                    .insertHeaderItem(
                        TerminalSeparatorType.SOURCE_COMPLETE,
                        HeaderOnboardingStepCard(cardId = UUID.randomUUID().toString())
                    )
            }
        }.map {
            // showAds is captured when fetchFeed is called, so every emission carries that same
            // value.
            Pair(it, showAds)
        }

    override suspend fun getHomeFeedNetwork(
        timestamp: Long
    ): Resource<GetHomeFeedResponse> = safeApiCall(ioDispatcher) {
        // Asks only for active cards newer than timestamp, at most FEED_PAGE_SIZE (20) per
        // request.
        retrofitClient.homeFeedAPI.getFeedItemsSince(
            activeOnly = true,
            last = timestamp,
            fetchSize = FEED_PAGE_SIZE
        )
    }

    override suspend fun updateCardNetwork(
        cardId: String,
        body: UpdateHomeFeedCardBody
    ): Resource<UpdateHomeFeedCardResponse> = safeApiCall(ioDispatcher) {
        // The result comes back wrapped in a Resource rather than as a bare response.
        retrofitClient.homeFeedAPI.updateCard(
            cardId = cardId,
            body = body
        )
    }

    companion object {
        /**
         * Changing this changes both local page size and network fetch size.
         */
        const val FEED_PAGE_SIZE = 20
    }
}
