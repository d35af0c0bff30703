/*
 * Room DAO for followers of journals. Because it extends UserDao, it also exposes the user table
 * operations. Reads come in three kinds: Flow versions that emit again when follower_table
 * changes, suspend versions and one blocking version. Followers are matched by followerId,
 * followerJournalId and userId. Inserts use the default ABORT strategy, so they throw on a key
 * clash instead of merging.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.melmelin.data.database.tables.FollowerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FollowerDao : UserDao, BaseDao {

    /**
     * Emits every follower across all journals, not only one journal's followers.
     */
    @Query("SELECT * FROM follower_table")
    fun getFollowersFlow(): Flow<List<FollowerEntity>>

    /**
     * Live list of followers for one journal.
     */
    @Query("SELECT * FROM follower_table WHERE followerJournalId = :journalId")
    fun getJournalFollowersFlow(journalId: Long): Flow<List<FollowerEntity>>

    /**
     * Not suspend, so it blocks the caller; by default Room rejects it on the main thread.
     */
    @Query("SELECT * FROM follower_table WHERE followerJournalId = :journalId")
    fun getJournalFollowers(journalId: Long): List<FollowerEntity>

    /**
     * Same journal filter, but leaves out the rows of one user, for example to list everyone
     * except the current account.
     */
    @Query("SELECT * FROM follower_table WHERE userId != :userId AND followerJournalId = :journalId")
    suspend fun getJournalFollowersWithoutUserId(journalId: Long, userId: Long): List<FollowerEntity>

    /**
     * Returns null when no row has that followerId.
     */
    @Query("SELECT * FROM follower_table WHERE followerId = :id")
    suspend fun getFollowerById(id: Long): FollowerEntity?

    @Query("SELECT * FROM follower_table WHERE followerId = :id AND followerJournalId = :journalId")
    fun getJournalFollowerById(journalId: Long, id: Long): Flow<FollowerEntity>

    /**
     * One-shot snapshot of the whole table, with no journal filter.
     */
    @Query("SELECT * FROM follower_table")
    suspend fun getFollowers(): List<FollowerEntity>

    /**
     * Emits the followers of one journal whose ids appear in the list; an empty list matches
     * nothing.
     */
    @Query("SELECT * FROM follower_table WHERE followerId IN (:ids) AND followerJournalId = :journalId")
    fun getFollowersByIds(journalId: Long, ids: List<Long>): Flow<List<FollowerEntity>>

    /**
     * Default conflict strategy is ABORT, so inserting an existing primary key throws; the
     * returned Long is the new rowid.
     */
    @Insert
    suspend fun insertFollower(follower: FollowerEntity): Long

    /**
     * The whole list goes in one statement batch, and the returned rowids keep the input order.
     */
    @Insert
    suspend fun insertFollowers(followers: List<FollowerEntity>): List<Long>

    /**
     * Matches the row by the entity's primary key.
     */
    @Delete
    suspend fun deleteFollower(entity: FollowerEntity)

    /**
     * Deletes by followerId without first loading the entity.
     */
    @Query("delete from follower_table where followerId = :followerId")
    suspend fun deleteFollowerById(followerId: Long)

    /**
     * Clears followers for every journal.
     */
    @Query("delete from follower_table")
    suspend fun deleteAllFollowers()
}
