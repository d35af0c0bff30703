/*
 * Builds the smart photo albums for one journal by running SQL against the local database from the
 * SQLiteOpenHelper and turning each cursor row into a DisplayableAlbumItem. getSmartAlbums is the
 * entry point. It calls the random, personal-favorites, family-favorites, current-month and
 * per-child builders in that fixed order and keeps only the albums that came back non-null. Each
 * builder queries non-deleted PHOTO entries, reads every row into a list and returns null when the
 * list is empty. Otherwise it wraps the list in a DisplayableAlbum whose cover is the first item's
 * small photo URL.
 */
package com.melmelin.data.local

import android.database.sqlite.SQLiteOpenHelper
import com.melmelin.data.displayableAlbumItem
import com.melmelin.model.DisplayableAlbum
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.SmartAlbumType
import com.melmelin.testing.OpenForTesting
import com.melmelin.util.monthYear
import java.util.ArrayList
import java.util.Calendar

@OpenForTesting
class SmartAlbumLocalDataSource(private val helper: SQLiteOpenHelper) : SmartAlbumDataSource {

    /**
     * The month and random albums are dropped when they have fewer items than this. The field is
     * mutable, so callers can raise or lower the threshold.
     */
    override var minAlbumSize = 5
    /**
     * Row limit for the random query, so the random album holds at most 16 photos.
     */
    override var maxRandomSize = 16

    companion object {
        const val STORY_PROJECTION = "Entry.id, Entry.year, Entry.month, Entry.day, Entry.caption, Entry.type, Entry.attachmentType, Entry.blobOriginal, Entry.blobThumbnail, Entry.blobSmall2, Entry.blobLarge, Entry.blobMedium"
        /**
         * Carries no column alias; each query that uses it appends "emotionsCount" itself. It
         * counts every Emotion row of the entry, whatever its user or deleted flag.
         */
        const val EMOTION_COUNT_QUERY = "(select COUNT(*) from Emotion where Emotion.entryId=Entry.id) "
        const val COMMENTS_COUNT_QUERY = "(select COUNT(*) from Comment where Comment.entryId=Entry.id) commentsCount"
        /**
         * Newest first, so the first item of each list, which becomes the cover, is the most
         * recent photo.
         */
        const val SORT_BY_DATE = "Entry.year DESC, Entry.month DESC, Entry.day DESC"
    }

    override fun getSmartAlbums(userId: Long, journalId: Long): List<DisplayableAlbum> {
        val result: ArrayList<DisplayableAlbum> = ArrayList()

        getRandom(journalId)?.let { result.add(it) }
        getMyFavorites(journalId, userId)?.let { result.add(it) }
        getFamilyFavorites(journalId, userId)?.let { result.add(it) }
        getCurrentMonth(journalId)?.let { result.add(it) }
        // Children add zero or more albums, one per child that has tagged photos, always after the
        // fixed albums.
        getChildren(journalId)?.let { result.addAll(it) }

        return result
    }

    override fun getCurrentMonth(journalId: Long): DisplayableAlbum? {
        val today = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so in January the query compares Entry.month with 0.
        val currentMonth = today.get(Calendar.MONTH)
        val query = "SELECT $STORY_PROJECTION FROM Entry WHERE (Entry.type = 'PHOTO') and (Entry.journalId = $journalId) and (Entry.deleted = 0) " +
            "and (Entry.year = ${today[Calendar.YEAR]}) " +
            " and (Entry.month = $currentMonth) ORDER BY $SORT_BY_DATE"
        val items = helper.readableDatabase.rawQuery(query, null).use {
            mutableListOf<DisplayableAlbumItem>().apply {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        add(it.displayableAlbumItem)
                        it.moveToNext()
                    }
                }
            }
        }.ifEmpty { null }

        // With the default minAlbumSize of 5, a month with four photos gives null instead of an
        // album.
        return items?.takeIf { it.size >= minAlbumSize }?.let {
            return DisplayableAlbum(SmartAlbumType.MONTH, today.monthYear(), it.first().photo.smallURL, it)
        }
    }

    override fun getChildren(journalId: Long): List<DisplayableAlbum>? {
        val db = helper.readableDatabase
        // The journal stores its child ids as a comma-separated list
        val children = db.rawQuery("SELECT children FROM Journal where Journal.id = $journalId LIMIT 1", null)
            .use {
                if (it.moveToFirst()) {
                    // A null column becomes an empty string through orEmpty. Empty or blank
                    // segments such as the trailing one in "4,7," are filtered out.
                    val chilren = it.getString(it.getColumnIndexOrThrow("children"))
                    chilren.orEmpty().split(",").filter { it.isNotBlank() }
                } else {
                    null
                }
            }

        val response = mutableListOf<DisplayableAlbum>()
        children?.forEach { childId ->
            childId.toLongOrNull()?.let { childIdLong ->
                db.rawQuery("SELECT firstName FROM Child WHERE Child.id = $childId", null)
                    .use {
                        mutableListOf<DisplayableAlbum?>().apply {
                            if (it.moveToFirst()) {
                                while (!it.isAfterLast) {
                                    val firstName = it.getString(it.getColumnIndexOrThrow("firstName"))
                                    // A child whose firstName is null is titled with an empty
                                    // string. An album is added to the response only when getChild
                                    // finds photos.
                                    val child = getChild(childIdLong, firstName ?: "")
                                    child?.let { response.add(it) }
                                    add(child)
                                    it.moveToNext()
                                }
                            }
                        }.ifEmpty { null }
                    }
            }
        }
        // Returns null, not an empty list, when no child has an album; getSmartAlbums then adds
        // nothing.
        return response.ifEmpty { null }
    }

    private fun getChild(childId: Long, firstName: String): DisplayableAlbum? {
        // Entry.children holds ids split by ',' or '|', so each id is matched whole.
        val query = "SELECT $STORY_PROJECTION FROM Entry WHERE (Entry.type = 'PHOTO') and (Entry.deleted = 0) and ((',' || replace(Entry.children, '|', ',') || ',') LIKE ?) " +
            "ORDER BY $SORT_BY_DATE"
        val items = helper.readableDatabase.rawQuery(query, arrayOf("%,$childId,%")).use {
            mutableListOf<DisplayableAlbumItem>().apply {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        add(it.displayableAlbumItem)
                        it.moveToNext()
                    }
                }
            }
        }.ifEmpty { null }

        // Unlike the month and random albums, this album has no minAlbumSize check, so a single
        // photo is enough.
        return items?.let {
            return DisplayableAlbum(SmartAlbumType.CHILD, firstName, it.first().photo.smallURL, it)
        }
    }

    override fun getMyFavorites(journalId: Long, userId: Long): DisplayableAlbum? {
        // The inner JOIN keeps only entries this user has a non-deleted emotion on. GROUP BY
        // Entry.id collapses an entry with several such emotions into one row.
        val query = "SELECT $STORY_PROJECTION, $EMOTION_COUNT_QUERY emotionsCount FROM Entry " +
            "JOIN Emotion ON (Entry.id = Emotion.entryId) " +
            "WHERE " +
            "(Entry.type = 'PHOTO') and (Entry.deleted = 0) " +
            "and (Emotion.deleted = 0) and (Emotion.userId = $userId) " +
            "and (Entry.journalId = $journalId) " +
            "GROUP BY Entry.id ORDER BY $SORT_BY_DATE"
        val items = helper.readableDatabase.rawQuery(query, null).use {
            mutableListOf<DisplayableAlbumItem>().apply {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        add(it.displayableAlbumItem)
                        it.moveToNext()
                    }
                }
            }
        }.ifEmpty { null }

        return items?.let {
            DisplayableAlbum(SmartAlbumType.MY_FAVOURITES, "My favorites", it.first().photo.smallURL, it)
        }
    }

    override fun getFamilyFavorites(journalId: Long, userId: Long): DisplayableAlbum? {
        // Selects entries with a non-deleted emotion from any user other than userId. The LEFT
        // JOIN keeps entries that have no comments, and GROUP BY removes the duplicate rows that
        // the two joins multiply.
        val query = "SELECT $STORY_PROJECTION, $EMOTION_COUNT_QUERY emotionsCount, $COMMENTS_COUNT_QUERY FROM Entry " +
            "JOIN Emotion ON (Entry.id = Emotion.entryId) " +
            "LEFT JOIN Comment ON (Entry.id = Comment.entryId) " +
            " WHERE (Entry.type = 'PHOTO') and (Entry.deleted = 0) and (Emotion.deleted = 0) " +
            "and (Emotion.userId != $userId) and (Entry.journalId = $journalId) GROUP BY Entry.id ORDER BY $SORT_BY_DATE"
        val items = helper.readableDatabase.rawQuery(query, null).use {
            mutableListOf<DisplayableAlbumItem>().apply {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        add(it.displayableAlbumItem)
                        it.moveToNext()
                    }
                }
            }
        }.ifEmpty { null }

        return items?.let {
            DisplayableAlbum(SmartAlbumType.FAMILY_FAVOURITES, "Family favorites", it.first().photo.smallURL, it)
        }
    }

    override fun getRandom(journalId: Long): DisplayableAlbum? {
        val query = "select $STORY_PROJECTION from Entry where journalId = $journalId and type = 'PHOTO' " +
            "and deleted = 0 order by random() limit $maxRandomSize "
        val items: List<DisplayableAlbumItem>? = helper.readableDatabase.rawQuery(query, null).use {
            mutableListOf<DisplayableAlbumItem>().apply {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        add(it.displayableAlbumItem)
                        it.moveToNext()
                    }
                }
            }
        }.ifEmpty { null }

        // The size check runs before sorting. The chosen photos are then reordered with
        // DATE_COMPARATOR, and the first photo after that sort becomes the cover.
        return items
            ?.takeIf { it.size >= minAlbumSize }
            ?.sortedWith(DisplayableAlbumItem.DATE_COMPARATOR)
            ?.let {
                return DisplayableAlbum(SmartAlbumType.RANDOM, "Surprise flashback", it.first().photo.smallURL, it)
            }
    }
}
