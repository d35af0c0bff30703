/*
 * Central entry contract that spans local storage, remote calls and sync. Reads come in three
 * forms: Flows of EntryData or Entry, a PagingSource of EntryEntity for the timeline, or one-shot
 * suspending queries. Remote calls return FullEntry or response types wrapped in Resource. The two
 * GQLPayload methods produce worker entities from the sync package. getEntryForDatabase turns an
 * EntryNetwork into the FullEntry form that insertFullEntry accepts.
 */
package com.melmelin.domain.repository

import androidx.paging.PagingSource
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.types.FullEntry
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.EntryNetwork
import com.melmelin.data.network.payload.AddEntryPayload
import com.melmelin.data.network.payload.EntryReorderPayload
import com.melmelin.data.network.payload.GQLPayload
import com.melmelin.data.network.payload.UpdateEntryPayload
import com.melmelin.data.network.payload.UpdatePinnedPayload
import com.melmelin.data.network.response.DeleteEntryResponse
import com.melmelin.data.network.response.GetEntryResponse
import com.melmelin.domain.model.Entry
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.SlideShowEntry
import com.melmelin.feature.memory.calendar.CalendarEntry
import com.melmelin.sync.entries.WorkerEntriesBackwardEntity
import com.melmelin.sync.entries.WorkerEntriesForwardEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response
import java.io.File

interface EntryRepository : BaseRepository {
    /**
     * Stores a network model directly and returns a Long. insertFullEntry instead takes an already
     * converted FullEntry.
     */
    suspend fun insertEntry(entry: EntryNetwork): Long
    suspend fun insertFullEntry(entry: FullEntry): Long
    /**
     * Null when no entry with the id is stored.
     */
    suspend fun getEntryForId(entryId: Long?): EntryData?
    fun getEntriesForDate(journalId: Long, date: String, showPrivate: Boolean): Flow<List<EntryData>>
    fun getAlbumSortedEntries(entryIds: List<Long>, albumId: Long): Flow<List<EntryData>>
    fun getRecentEntries(userId: Long?, journalId: Long, minDate: Long, limit: Int): Flow<List<EntryData>>
    /**
     * file defaults to null, so an entry can be uploaded from the payload alone.
     * uploadEntryWithZip instead sends a single File and no payload.
     */
    suspend fun uploadEntry(journalId: Long, payload: AddEntryPayload, file: MultipartBody.Part? = null): Resource<FullEntry>
    suspend fun uploadEntryWithZip(journalId: Long, file: File): Resource<FullEntry>
    /**
     * Emits a nullable Long, so collectors must handle null.
     */
    fun getLastUpdatedTimestamp(journalId: Long): Flow<Long?>
    suspend fun deleteEntry(journalId: Long, entryId: Long): Resource<DeleteEntryResponse>
    suspend fun updateEntry(journalId: Long, entryId: Long, payload: UpdateEntryPayload): Resource<FullEntry>
    suspend fun updateEntryPin(journalId: Long, entryId: Long, payload: UpdatePinnedPayload): Resource<FullEntry>
    suspend fun fetchEntryByIdAndUUID(entryId: Long, entryUUID: String): Resource<GetEntryResponse>
    /**
     * The forward and backward variants take the same GQLPayload but return different worker
     * entity types from the sync package.
     */
    suspend fun getGraphEntriesSince(payload: GQLPayload): Resource<WorkerEntriesForwardEntity>
    suspend fun getGraphEntriesLast(payload: GQLPayload): Resource<WorkerEntriesBackwardEntity>
    suspend fun getEntryForDatabase(entry: EntryNetwork): FullEntry
    fun getEntriesForIds(entryIds: List<Long>, showPrivate: Boolean): Flow<List<EntryData>>
    /**
     * Returns an Int-keyed PagingSource over raw EntryEntity rows, whereas the other list reads
     * return EntryData.
     */
    fun getTimelineEntries(journalId: Long, showPrivate: Boolean): PagingSource<Int, EntryEntity>
    fun getFlashbackEntries(journalId: Long, oldCreatedAt: Long): Flow<List<Entry?>>
    suspend fun getLastMonthEntries(journalId: Long, firstDayMillis: Long, lastDayMillis: Long): Flow<List<Entry?>>
    /**
     * Returns a MutableList of SlideShowEntry rather than a read-only list.
     */
    suspend fun getSlideshowEntries(journalId: Long, isCoho: Boolean): MutableList<SlideShowEntry>
    /**
     * Returns a single nullable Entry, whereas getFlashbackEntries returns a Flow of nullable
     * entries for the same oldCreatedAt input.
     */
    suspend fun getRandomFlashbackEntry(journalId: Long, oldCreatedAt: Long): Entry?
    fun getEntriesForMemories(journalId: Long, showPrivate: Boolean): Flow<Map<String, CalendarEntry>>
    /**
     * Returns nothing. refreshEntry, by contrast, also takes updatedAt and reports a
     * Resource<FullEntry>. entryId is nullable in both.
     */
    suspend fun forceRefreshEntry(journalId: Long, entryId: Long?)
    /**
     * beanId is optional while showPrivate is required. Results come back as a plain list, not a
     * Flow.
     */
    suspend fun searchEntries(journalId: Long, showPrivate: Boolean, query: String, beanId: Long?): List<EntryData>
    suspend fun refreshEntry(journalId: Long, entryId: Long?, updatedAt: Long): Resource<FullEntry>
    /**
     * The day is passed as separate year, month and day Ints, and the result is a list of
     * EntryEntity wrapped in Resource.
     */
    suspend fun reorderEntries(journalId: Long, year: Int, month: Int, day: Int, payload: EntryReorderPayload): Resource<List<EntryEntity>>
    /**
     * Returns a Retrofit Response<Unit> rather than Resource, so callers must read the HTTP status
     * themselves.
     */
    suspend fun getEntryEncodingStatus(entryId: Long): Response<Unit>
    /**
     * This yes-or-no check is also wrapped in Resource, so the Boolean comes inside that wrapper
     * rather than as a bare value.
     */
    suspend fun hasJournalEntries(journalId: Long): Resource<Boolean>
}
