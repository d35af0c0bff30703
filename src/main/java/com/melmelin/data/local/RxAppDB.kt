package com.melmelin.data.local

import android.content.Context
import android.database.Cursor

import com.melmelin.data.journalFollowerPermission
import com.melmelin.db.AppDB
import com.melmelin.global.Application
import com.melmelin.models.Entry
import com.melmelin.models.Follower
import com.melmelin.models.Invitee
import com.melmelin.models.Journal

import io.reactivex.Observable

/**
 * Reads and writes of the local store (Data.db, through [AppDB] and [AppOpenHelper]) as
 * observables; each one runs when subscribed, on the subscriber's scheduler, and emits once.
 */
class RxAppDB {

    /**
     * The journals the user may add moments to: the user's own, and those the user follows as a
     * co-owner or with add permission; in the journals' sort order.
     */
    fun getJournalsWithAddPermission(userId: Long, context: Context): Observable<List<Journal>> =
        Observable.fromCallable {
            val sql = "SELECT Journal.id AS journalId, Journal.userId AS userId, Journal.title AS title, " +
                    "Journal.disableComments AS disableComments, Journal.disableDownloads AS disableDownloads, " +
                    "Journal.shouldShowAds AS shouldShowAds, Journal.since AS since, Journal.timestamp AS timestamp, " +
                    "Journal.lastUpdatedTimestamp AS lastUpdatedTimestamp, " +
                    "Journal.clientLastUpdatedTimestamp AS clientLastUpdatedTimestamp, " +
                    "Journal.coOwner AS coOwner, " +
                    "Journal.classification AS classification, " +
                    "Journal.latestSubscriptionExpiryDate AS latestSubscriptionExpiryDate, " +
                    "Journal.premiumSubscriptionAutoRenewal AS premiumSubscriptionAutoRenewal, " +
                    "Journal.sortOrder AS sortOrder, Journal.children AS children, Journal.scopeMap AS scopeMap " +
                    "FROM Journal LEFT JOIN Follower ON Follower.journalId = Journal.id AND Follower.userId = ? " +
                    "WHERE Journal.userId = ? OR Follower.coOwner = 1 OR Follower.addEntries = 1 " +
                    "ORDER BY Journal.sortOrder, Journal.id"
            val id = userId.toString()
            readAll(context, sql, arrayOf(id, id)) { journalFollowerPermission }
        }

    /**
     * Up to count moments of the journal whose caption holds the query, newest first.
     */
    fun getEntriesForSearch(journalId: Long, query: String, count: Int, context: Context): Observable<List<Entry>> =
        Observable.fromCallable {
            readAll(context, "SELECT * FROM Entry WHERE journalId = ? AND deleted = 0 AND caption LIKE ? " +
                    "ORDER BY year DESC, month DESC, day DESC, timestamp DESC LIMIT ?",
                    arrayOf(journalId.toString(), "%$query%", count.toString())) { Entry().also { it.readFromCursor(this) } }
        }

    /**
     * The journal's followers, with their users, and its pending invites.
     */
    fun getFollowers(journalId: Long): Observable<List<Invitee>> =
        Observable.fromCallable {
            val appDB = Application.appDB
            val invitees = ArrayList<Invitee>()
            for (follower in appDB.getFollowers(journalId)) {
                follower.user = appDB.getUser(follower.userId, false)
                invitees.add(Invitee(follower))
            }
            appDB.getInvites(journalId).mapTo(invitees) { Invitee(it) }
            invitees
        }

    /**
     * Stores the followers (and their users) and emits true once they are stored.
     */
    fun addFollowers(followers: List<Follower>, context: Context): Observable<Boolean> =
        Observable.fromCallable {
            val appDB = AppDB.getInstance(context)
            followers.forEach { appDB.addFollower(it) }
            true
        }

    /**
     * The number of timeline pages of the journal's moments, [TIMELINE_PAGE_SIZE] a page.
     */
    fun getPageCount(context: Context, journalId: Long): Int {
        val count = AppOpenHelper.getInstance(context).readableDatabase
            .rawQuery("SELECT COUNT(*) FROM Entry WHERE journalId = ? AND deleted = 0", arrayOf(journalId.toString()))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }
        return (count + TIMELINE_PAGE_SIZE - 1) / TIMELINE_PAGE_SIZE
    }

    /**
     * One timeline page (from 1) of the journal's moments, newest first.
     */
    fun getPaginatedEntries(context: Context, journalId: Long, pageNumber: Int): Observable<List<Entry>> =
        Observable.fromCallable {
            readAll(context, "SELECT * FROM Entry WHERE journalId = ? AND deleted = 0 " +
                    "ORDER BY year DESC, month DESC, day DESC, timestamp DESC LIMIT ? OFFSET ?",
                    arrayOf(journalId.toString(), TIMELINE_PAGE_SIZE.toString(),
                            ((pageNumber - 1) * TIMELINE_PAGE_SIZE).toString())) { Entry().also { it.readFromCursor(this) } }
        }

    private fun <T> readAll(context: Context, sql: String, args: Array<String>, row: Cursor.() -> T): ArrayList<T> {
        val items = ArrayList<T>()
        AppOpenHelper.getInstance(context).readableDatabase.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) items.add(cursor.row())
        }
        return items
    }

    companion object {
        const val TIMELINE_PAGE_SIZE = 30
    }
}
