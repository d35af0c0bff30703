/*
 * Room DAO for the cached activity feed. Fetched events are written in with replace-on-conflict
 * and paged out newest first. Rows can be removed one at a time or all together, and the oldest
 * stored timestamp can be read.
 */
package com.melmelin.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.data.database.tables.FeedEntity

@Dao
interface FeedDao : BaseDao {

    // insert events
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(feed: List<FeedEntity>)

    // get events, newest first
    @Query("SELECT * FROM feed_table ORDER BY createdAt DESC")
    fun getFeed(): PagingSource<Int, FeedEntity>

    // delete the entire feed
    @Query("DELETE FROM feed_table")
    suspend fun deleteFeed()

    /**
     * Removes the single event whose eventId matches, for example after it is dismissed.
     */
    @Query("delete from feed_table where eventId = :feedId")
    suspend fun deleteItemById(feedId: String)

    /**
     * Returns the smallest createdAt, which is the time of the oldest event still stored.
     */
    @Query("SELECT MIN(createdAt) FROM feed_table")
    suspend fun getOldestFeedItem(): Long
}
