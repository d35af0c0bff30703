/*
 * Builds the list of moments a user is about to upload, pairing each picked or shared media item
 * with the current journal's beans, and then queues those moments for background upload. On
 * creation, init reads the current journal and its beans once. It then fills the list from
 * ChooseMediaItem parcelables saved under "chooseMediaItems" or, when "shareIntentItems" is set,
 * from shared URI strings checked against the upload limit and the supported image types. The
 * screen edits the list through deleteMoment, processResult and updateBeans, and then calls
 * upload. upload writes one PendingUploadEntity per sorted item under a shared batch id and
 * schedules one batch worker; one-off events reach the UI through channels exposed as flows.
 */
package com.melmelin.feature.uploadmoment

import android.net.Uri
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonClass
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.SizeMapKeys
import com.melmelin.data.database.tables.TimeMapKeys
import com.melmelin.data.database.tables.UploadState
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.BeanType
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.choosemedia.ChooseMediaItem
import com.melmelin.domain.repository.BeanRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.UploadSorterUseCase
import com.melmelin.util.MediaUtils
import com.melmelin.worker.UploadEntryWorkerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddMomentViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val beanRepository: BeanRepository,
    private val uploadSorterUseCase: UploadSorterUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val mediaUtils: MediaUtils,
    private val uploadEntryWorkerManager: UploadEntryWorkerManager,
    private val pendingUploadRepository: PendingUploadRepository,
    private val serializer: Serializer,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val chooseMediaParams = savedState.getStateFlow<ChooseMediaParams?>(
        "chooseMediaParams",
        null
    )

    /**
     * Holds the moments being edited. init fills it, and deleteMoment, processResult and
     * updateBeans each replace it with a new list through update.
     */
    val _addMomentItems = MutableStateFlow<List<AddMomentItem>>(emptyList())
    val addMomentItems = _addMomentItems.asStateFlow()

    /**
     * Set once in init from the first value of getCurrentJournal, and stays null if none is
     * emitted.
     */
    private val _currentJournal = MutableStateFlow<Long?>(null)
    val currentJournal = _currentJournal.asStateFlow()

    private val shareIntentItems = savedState.getStateFlow<Array<String>?>(
        "shareIntentItems",
        null
    )

    /**
     * Starts as null and collects the preference only while the flow has subscribers, keeping it
     * alive for 5 seconds after the last one leaves.
     */
    val journalId = preferencesRepository
        .getCurrentJournal()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    /**
     * True when limit_threshold is -1, the same value getUploadsLeftCount treats as unlimited. It
     * is null until limits first emit, and false when the key is missing.
     */
    val subscriberState = preferencesRepository.getLimits().mapLatest {
        it["limit_threshold"] == -1
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * These are rendezvous channels: send suspends until a collector takes the value, trySend
     * succeeds only if a collector is already waiting, and each event reaches a single collector
     * once.
     */
    private val unsupportedItem = Channel<String>()
    val unsupportedItemFlow = unsupportedItem.receiveAsFlow()

    private val limitExceeded = Channel<Int>()
    val limitExceededFlow = limitExceeded.receiveAsFlow()

    private val uploadStartedChannel = Channel<Unit>()
    val uploadStartedFlow = uploadStartedChannel.receiveAsFlow()

    /**
     * True while init is building the list.
     */
    private val processingMemories = MutableStateFlow(false)
    val processingMemoriesFlow = processingMemories.asStateFlow()

    init {
        viewModelScope.launch {
            processingMemories.update { true }
            _currentJournal.update {
                preferencesRepository.getCurrentJournal().firstOrNull()
            }

            // Journal id 0 is used when no current journal was found.
            val beans = beanRepository
                .getBeansByJournalFlow(currentJournal.value ?: 0)
                .firstOrNull()

            // shareIntentItems is a StateFlow, so firstOrNull returns its current value at once;
            // null means the picker path is taken.
            val shareUris = shareIntentItems.firstOrNull()

            if (shareUris == null) {
                try {
                    // Reading the saved array or casting its elements in getChooseMediaList can
                    // throw the ClassCastException caught below.
                    val chooseMediaParams =
                        savedState.get<Array<Parcelable>>("chooseMediaItems")
                    val list = getChooseMediaList(chooseMediaParams).map {
                        val mediaItem = it.mediaItem
                        val selectionOrder = it.selectionOrder
                        // Falls back to today when the media item or its date is missing.
                        val date = it.mediaItem?.date ?: LocalDate.now()
                        // Each moment gets its own copy of the bean list with nothing selected, so
                        // selections are kept per moment.
                        val beanList = beans?.map { bean ->
                            AddMomentBeanItem(
                                bean.id,
                                bean.avatars?.medium ?: "",
                                bean.name ?: "",
                                false,
                                bean.beanType
                            )
                        } ?: emptyList()

                        AddMomentItem(
                            mediaItem = mediaItem,
                            selectionOrder = selectionOrder,
                            beans = beanList,
                            date = date,
                        )
                    }.sortedBy { it.selectionOrder }

                    processingMemories.update { false }
                    _addMomentItems.update { list }
                } catch (e: ClassCastException) {
                    // On a cast failure the list stays empty.
                    e.printStackTrace()
                }
            } else {
                // For example, threshold 10, used 7 and 1 pending give 2 left. Sharing 3 URIs then
                // sends 2 to limitExceeded and builds nothing.
                val uploadsLeft = getUploadsLeftCount()
                // if user has selected more items than they can upload
                // or if they have no uploads left, we don't proceed
                if (shareUris.size > uploadsLeft || uploadsLeft <= 0) {
                    processingMemories.update { false }
                    limitExceeded.trySend(uploadsLeft)
                    return@launch
                }

                // After the check above, shareUris.size is at most uploadsLeft, so take keeps
                // every URI. The share order becomes selectionOrder.
                val list = shareUris.take(uploadsLeft).mapIndexed { index, uri ->
                    val mediaItem = mediaUtils.createMediaItemFromUri(uri.toUri(), null)
                    val date = mediaItem?.date ?: LocalDate.now()
                    val beanList = beans?.map { bean ->
                        AddMomentBeanItem(
                            bean.id,
                            bean.avatars?.medium ?: "",
                            bean.name ?: "",
                            false,
                            bean.beanType
                        )
                    } ?: emptyList()

                    AddMomentItem(
                        mediaItem = mediaItem,
                        selectionOrder = index,
                        beans = beanList,
                        date = date,
                    )
                }
                // Only MIME types listed in supportedImages are kept. Rejected items were still
                // counted in the limit check above.
                val supportedMimeList = UploadPickerMimeTypes.supportedImages
                val (valid, invalid) = list.partition {
                    it.mediaItem?.mimeType in supportedMimeList
                }
                // Sends only the subtype, for example "image/heic" becomes "heic", or an empty
                // string when there is no MIME type.
                invalid.forEach {
                    sendUnsupportedItemChannel(
                        it.mediaItem?.mimeType?.substringAfterLast("/") ?: ""
                    )
                }

                processingMemories.update { false }
                _addMomentItems.update { valid }
            }
        }
    }

    /**
     * An empty array comes back when the input is null. Any element that is not a ChooseMediaItem
     * throws ClassCastException.
     */
    private fun getChooseMediaList(
        parcelableArray: Array<Parcelable>?
    ): Array<ChooseMediaItem> {
        val list = ArrayList<ChooseMediaItem>()
        parcelableArray?.forEach { parcelable ->
            (parcelable as ChooseMediaItem).let(list::add)
        }
        return list.toTypedArray()
    }

    /**
     * Returns threshold minus used minus pending uploads, or 25 when the threshold is -1. Missing
     * limits count as 0, so the result can be zero or negative, and init treats that as no uploads
     * left.
     */
    private suspend fun getUploadsLeftCount(): Int {
        val limits = preferencesRepository.getLimits().firstOrNull()
        val pendingUploads = pendingUploadRepository.getPendingUploadCount().firstOrNull()
        val totalLimit = limits?.get("limit_threshold") ?: 0
        val usedLimit = limits?.get("limit_used_times") ?: 0

        return if (totalLimit != -1) {
            val uploadsLeft = totalLimit - usedLimit - (pendingUploads ?: 0)
            uploadsLeft
        } else {
            25
        }
    }

    /**
     * uploadStarted is sent whether the journal is missing, the sorter returns null, or rows are
     * queued, so the UI gets the event in all three outcomes.
     */
    fun upload() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                val journalId = preferencesRepository.getCurrentJournal().firstOrNull()

                if (journalId == null) {
                    uploadStartedChannel.trySend(Unit)
                    return@withContext
                }

                // The use case gets the journal id and the current items. A null result means
                // nothing is queued.
                val list = uploadSorterUseCase.invoke(journalId, addMomentItems.value)

                if (list == null) {
                    uploadStartedChannel.trySend(Unit)
                    return@withContext
                }

                // All rows of this call share one batch id, and the single worker below is started
                // with it.
                val batchId = UUID.randomUUID().toString()

                list.map {
                    // The clientRef generated in the metadata is stored both in its own column and
                    // inside the serialized JSON.
                    val uploadMetadata = getUploadMetadata(journalId, it)
                    PendingUploadEntity(
                        batchId = batchId,
                        journalId = journalId,
                        clientRef = uploadMetadata.clientRef,
                        timeMap = mapOf(TimeMapKeys.ENQUEUE_TIME.key to System.currentTimeMillis()),
                        sizeMap = mapOf(SizeMapKeys.ORIGINAL.key to (it.mediaItem?.size ?: 0L)),
                        mediaItem = it.mediaItem,
                        uploadState = UploadState.ENQUEUED,
                        uploadMetaData = serializer.moshi
                            .adapter(UploadMetadata::class.java)
                            .toJson(uploadMetadata)
                    )
                }
                    .let {
                        // The rows are written before the batch worker is scheduled.
                        pendingUploadRepository.insertPendingUploads(it)
                    }

                // there will be one batch worker for entire batch
                uploadEntryWorkerManager.uploadEntryByBatch(batchId)

                uploadStartedChannel.trySend(Unit)
            }
        }
    }

    /**
     * Splits the moment's date into year, month 1 to 12 and day. The timestamp is the current
     * time, not the media date, and each call creates a new random clientRef, so two calls for the
     * same item give different refs. A null selectionOrder becomes sortOrder 0.
     */
    fun getUploadMetadata(journalId: Long, item: AddMomentItem): UploadMetadata {
        val year: Int = item.date.year
        val month: Int = item.date.monthValue
        val day: Int = item.date.dayOfMonth
        val timestamp: Long = System.currentTimeMillis()

        return UploadMetadata(
            journalId = journalId,
            year = year,
            month = month,
            day = day,
            timestamp = timestamp,
            privateMode = item.privateMode,
            caption = item.caption,
            attachmentType = getAttachmentType(item),
            children = getBeanList(item, BeanType.CHILD),
            pets = getBeanList(item, BeanType.PET),
            sortOrder = item.selectionOrder ?: 0,
            clientRef = UUID.randomUUID().toString()
        )
    }

    /**
     * Returns the ids of selected beans of the given type. For example, child 1 selected, pet 2
     * selected and child 3 unselected give [1] for CHILD.
     */
    fun getBeanList(item: AddMomentItem, beanType: BeanType): List<Long> {
        return item.beans.filter { it.beanType == beanType && it.selected }.map { it.id }
    }

    /**
     * Any MIME type containing "image" counts as a photo. Everything else, including a missing
     * media item or MIME type, counts as a video.
     */
    fun getAttachmentType(item: AddMomentItem): String {
        return if (item.mediaItem?.mimeType?.contains("image") == true) {
            PHOTO_ATTACHMENT_TYPE
        } else {
            VIDEO_ATTACHMENT_TYPE
        }
    }

    /**
     * Reads the current journal afresh rather than using currentJournal. It replaces every
     * moment's bean list with new unselected entries, so earlier selections are lost.
     */
    fun updateBeans() {
        viewModelScope.launch {
            val beans = beanRepository
                .getBeansByJournalFlow(
                    preferencesRepository.getCurrentJournal().firstOrNull() ?: 0
                )
                .firstOrNull()

            _addMomentItems.update { oldList ->
                oldList.map { oldItem ->
                    oldItem.copy(
                        beans = beans?.map { bean ->
                            AddMomentBeanItem(
                                bean.id,
                                bean.avatars?.medium ?: "",
                                bean.name ?: "",
                                false,
                                bean.beanType
                            )
                        } ?: emptyList()
                    )
                }
            }
        }
    }

    /**
     * Matches on selectionOrder only, so every item sharing that order is removed.
     */
    fun deleteMoment(createMomentItem: AddMomentItem) {
        _addMomentItems.update { oldList ->
            oldList.filter { it.selectionOrder != createMomentItem.selectionOrder }
        }
    }

    /**
     * Finds the first item whose URI equals sourceUri and rebuilds its media item from result,
     * passing the old media item along. Every item with that source URI is then swapped, and the
     * list is left unchanged when no item matches.
     */
    fun processResult(sourceUri: Uri, result: Uri) {
        viewModelScope.launch {
            val oldItem = addMomentItems.value.find { it.mediaItem?.uri == sourceUri }
            val mediaItem = mediaUtils.createMediaItemFromUri(result, oldItem?.mediaItem)
            val item = oldItem?.copy(mediaItem = mediaItem)

            _addMomentItems.update { oldList ->
                oldList.map { createMomentItem ->
                    // Swap the item with the source uri for the result
                    if (createMomentItem.mediaItem?.uri == sourceUri && item != null) {
                        item
                    } else {
                        createMomentItem
                    }
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO. The send suspends until a collector takes the value rather than
     * being dropped.
     */
    fun sendUnsupportedItemChannel(item: String) {
        viewModelScope.launch(Dispatchers.IO) {
            unsupportedItem.send(item)
        }
    }

    fun sendLimitExceededChannel(uploadsLeft: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            limitExceeded.send(uploadsLeft)
        }
    }

    fun sendUploadStartedChannel() {
        viewModelScope.launch(Dispatchers.IO) {
            uploadStartedChannel.send(Unit)
        }
    }

    /**
     * The value is written to the state flow, which keeps only the latest value.
     */
    fun sendProcessingMemoriesChannel(isProcessing: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            processingMemories.update { isProcessing }
        }
    }

    /**
     * Serialized with the Moshi-generated adapter into PendingUploadEntity.uploadMetaData by
     * upload.
     */
    @JsonClass(generateAdapter = true)
    data class UploadMetadata(
        val journalId: Long,
        val year: Int,
        val month: Int,
        val day: Int,
        val timestamp: Long,
        val privateMode: Boolean,
        val caption: String,
        val attachmentType: String,
        val children: List<Long>,
        val pets: List<Long>,
        val sortOrder: Int,
        val clientRef: String
    )

    companion object {
        /**
         * getAttachmentType returns one of these two values.
         */
        const val PHOTO_ATTACHMENT_TYPE = "PHOTO"
        const val VIDEO_ATTACHMENT_TYPE = "VIDEO"
        const val FROM_CALENDAR_KEY = "fromCalendar"
    }
}
