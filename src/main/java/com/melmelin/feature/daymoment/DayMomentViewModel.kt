/*
 * Backs a screen showing one day's entries, or a single entry, for the current journal. The date,
 * entryId and flashbackId come from navigation state, and the entry flows are rebuilt whenever the
 * current journal changes. User actions each launch a coroutine in viewModelScope, call a
 * repository, and turn the Resource result into an analytics event, a pin-success signal or an
 * error string resource sent through a channel. replyData holds the comment being replied to:
 * onReplyClicked sets it, onPostClicked reads it, and a finished reply or onReplyCancelled clears
 * it. Entries are refreshed once on the IO dispatcher when the view model is created.
 */
package com.melmelin.feature.daymoment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.CommentPayload
import com.melmelin.data.network.payload.ReplyPayload
import com.melmelin.data.network.payload.UpdatePinnedPayload
import com.melmelin.domain.enums.CommentType
import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.domain.model.DayViewOwnerParams
import com.melmelin.domain.model.Entry
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.EntryUiModel
import com.melmelin.domain.model.ReplyData
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.CommentsRepository
import com.melmelin.domain.repository.EmotionsRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.domain.usecase.user.GetHasAddEntriesUseCase
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.exception.GenericException
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import com.melmelin.util.DownloadUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import logcat.logcat

@HiltViewModel
@Suppress("LongParameterList", "TooManyFunctions")
class DayMomentViewModel @Inject constructor(
    private val commentsRepository: CommentsRepository,
    internal val emotionsRepository: EmotionsRepository,
    internal val entryRepository: EntryRepository,
    internal val journalRepository: JournalRepository,
    internal val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    private val downloadUtils: DownloadUtils,
    preferencesRepository: PreferencesRepository,
    hasAddEntriesUseCase: GetHasAddEntriesUseCase,
    userRepository: UserRepository,
    savedState: SavedStateHandle,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * These are read from the navigation arguments through SavedStateHandle, and the defaults
     * apply when a key is absent.
     */
    internal val date: StateFlow<String> = savedState.getStateFlow("date", "")
    private val entryId: StateFlow<Long> = savedState.getStateFlow("entryId", 0L)
    internal val flashbackId: StateFlow<Long> = savedState.getStateFlow("flashbackId", 0L)

    /**
     * This is internal so that module-level helpers can write it, while the UI observes the
     * read-only ownerParams view.
     */
    internal val _ownerParams = MutableStateFlow(DayViewOwnerParams(0L, false))
    private val replyData = MutableStateFlow<ReplyData?>(null)

    /**
     * receiveAsFlow hands each value to only one collector, so these channels carry one-shot
     * events rather than state.
     */
    private val errorChannel = Channel<Int?>()
    private val pinnedChannel = Channel<Unit>()

    val ownerParams = _ownerParams.asStateFlow()
    val errorFlow = errorChannel.receiveAsFlow()
    val pinnedSuccess = pinnedChannel.receiveAsFlow()

    /**
     * This starts as null, and its upstream stays active for five seconds after the last
     * subscriber leaves.
     */
    val user = userRepository.getUserFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), null)

    /**
     * This runs once for each view model instance, through the private wrapper that moves the work
     * onto Dispatchers.IO.
     */
    init {
        refreshEntries()
    }

    /**
     * Re-queried when the journal or its add-entries permission changes; DayMomentItemsFlatMapLatest
     * picks the date's entries (a date was given) or the single entry (an entryId was given).
     */
    val dayMomentItems: Flow<List<EntryUiModel>> =
        preferencesRepository.getCurrentJournal()
            .flatMapLatest { journalId ->
                hasAddEntriesUseCase(journalId)
                    .transformLatest(DayMomentItemsFlatMapLatest(this, journalId)::collectFor)
            }

    /**
     * For each journal emission, it queries the date's entries with private ones included and
     * keeps the one whose id equals flashbackId, or null if none matches. date.value and
     * flashbackId.value are read only when the journal emits, so changing them later does not
     * re-query.
     */
    val flashbackEntries: StateFlow<Entry?> = preferencesRepository.getCurrentJournal()
        .flatMapLatest { journalId ->
            entryRepository.getEntriesForDate(journalId = journalId, date = date.value, showPrivate = true)
                .map { entries -> entries.firstOrNull { it.entry.entryId == flashbackId.value }?.entry }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), null)

    /**
     * The date's entries, flashback first (or by sort order), with the add-entries header when
     * allowed and the flashback footer last.
     */
    internal fun getEntriesForDate(
        journalId: Long,
        date: String,
        hasEntry: Boolean?,
        forSave: Boolean
    ): Flow<List<EntryUiModel>> =
        entryRepository.getEntriesForDate(journalId = journalId, date = date, showPrivate = forSave)
            .map(EntriesForDateMapper(this, hasEntry)::map)
            .flowOn(Dispatchers.IO)

    /**
     * Follows entryId, so a new id replaces the previous entry query; an id of 0 gives no entries.
     */
    internal fun getEntriesForId(forSave: Boolean): Flow<List<EntryUiModel>> =
        entryId.transformLatest { id -> emitEntriesForId(id, this@DayMomentViewModel, forSave) }

    /**
     * On success this method only logs and changes no local state, and on error it sends the
     * mapped message.
     */
    fun onDeleteEntry(entry: Entry) {
        viewModelScope.launch {
            when (val response = entryRepository.deleteEntry(entry.entryJournalId, entry.entryId)) {
                is Resource.Success -> {
                    logcat(TAG) { "Entry ${entry.entryId} deleted " }
                }

                is Resource.Error -> sendErrorMessage(response.exception)
                else -> Unit
            }
        }
    }

    fun downloadEntry(entry: Entry) {
        // Videos use attachmentUrl and other types use blob.original. The elvis applies to the
        // whole if-expression, so a video with a null attachmentUrl also falls back to
        // blob.medium.
        val url = if (entry.attachmentType == AttachmentType.VIDEO) {
            entry.attachmentUrl
        } else {
            entry.blob.original
        } ?: entry.blob.medium

        // Prefers attachmentType and otherwise uses entryType; the chosen value is passed to
        // saveFile as its string form.
        val fileType = (entry.attachmentType ?: entry.entryType)

        // When no URL could be chosen, the INCORRECT_URL error resource is sent instead of
        // starting a download.
        url
            ?.let { downloadUtils.saveFile(it, fileType.toString(), entry.entryId) }
            ?: run { errorChannel.trySend(ErrorMessageEnum.INCORRECT_URL.getErrorMessageStringRes()) }
    }

    /**
     * The call with an argument resolves to a different refreshEntries taking the view model, not
     * to this no-argument member.
     */
    private fun refreshEntries() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refreshEntries(this@DayMomentViewModel)
            }
        }
    }

    /**
     * Although this is marked suspend, it only launches a new coroutine and returns at once, so
     * the network call runs independently of the caller. Success logs COMMENT_ADDED, errors go to
     * sendErrorMessage, and other Resource states are ignored.
     */
    private suspend fun onAddComment(entry: Entry, commentDetails: String) {
        viewModelScope.launch {
            when (
                val response = commentsRepository.addCommentNetwork(
                    journalId = entry.entryJournalId,
                    entryId = entry.entryId,
                    commentPayload = CommentPayload(details = commentDetails)
                )
            ) {
                is Resource.Success -> {
                    analytics.logEvent(EventCategory.DAY, ActionEvent.COMMENT_ADDED.eventName)
                }

                is Resource.Error -> sendErrorMessage(response.exception)
                else -> Unit
            }
        }
    }

    /**
     * This follows the same launch pattern as onAddComment, with the parent comment id placed in
     * the ReplyPayload.
     */
    private suspend fun onAddReply(entry: Entry, parentCommentId: Long, commentDetails: String) {
        viewModelScope.launch {
            when (
                val response = commentsRepository.addReplyNetwork(
                    journalId = entry.entryJournalId,
                    entryId = entry.entryId,
                    replyPayload = ReplyPayload(
                        details = commentDetails,
                        parentId = parentCommentId
                    )
                )
            ) {
                is Resource.Success -> {
                    analytics.logEvent(EventCategory.DAY, ActionEvent.COMMENT_REPLY_ADDED.eventName)
                }

                is Resource.Error -> sendErrorMessage(response.exception)
                else -> Unit
            }

            // The reply target is cleared after the request whatever its outcome, so after a
            // failed reply the next post becomes a top-level comment.
            replyData.value = null
        }
    }

    fun onDeleteComment(entry: Entry, commentId: Long, commentType: CommentType) {
        viewModelScope.launch {
            val response = commentsRepository.deleteCommentNetwork(
                entry.entryJournalId,
                entry.entryId,
                commentId
            )

            // Error results send the mapped message and leave local data untouched.
            when (response) {
                is Resource.Success -> {
                    // Only deleting locally when the server result is Success.
                    if (commentType == CommentType.COMMENT) {
                        commentsRepository.deleteComment(commentId)
                    } else {
                        // Replies are removed by their own id through deleteReply, and top-level
                        // comments through deleteComment.
                        commentsRepository.deleteReply(commentReplyId = commentId)
                    }
                }

                is Resource.Error -> sendErrorMessage(response.exception)

                else -> Unit
            }
        }
    }

    /**
     * This public non-suspend entry point launches the work. The inner call uses the parameter
     * name loggedInUser, so it resolves to another suspend onEmotionClicked rather than recursing.
     */
    fun onEmotionClicked(
        user: User?,
        entryData: EntryData,
        liked: Boolean
    ) {
        viewModelScope.launch {
            onEmotionClicked(liked = liked, entryData = entryData, loggedInUser = user)
        }
    }

    fun onPostClicked(entry: Entry, commentDetails: String) {
        viewModelScope.launch {
            // replyData is read when Post is pressed: if set, its commentId becomes the reply's
            // parent; otherwise a top-level comment is added.
            replyData.value?.let { // replying to an existing comment
                onAddReply(
                    entry = entry,
                    parentCommentId = it.commentId,
                    commentDetails = commentDetails,
                )
            } ?: run {
                onAddComment(
                    entry = entry,
                    commentDetails = commentDetails,
                )
            }
        }
    }

    fun onPinAsDayPhoto(entry: Entry) {
        viewModelScope.launch {
            // The pin timestamp is the device clock in epoch milliseconds at the moment of the
            // request.
            val pinResponse = entryRepository.updateEntryPin(
                entry.entryJournalId,
                entry.entryId,
                UpdatePinnedPayload(
                    pinnedTimestamp = System.currentTimeMillis()
                )
            )
            when (pinResponse) {
                is Resource.Success -> {
                    // Success is signalled on pinnedChannel with no payload.
                    pinnedChannel.trySend(Unit)
                }
                is Resource.Error -> sendErrorMessage(pinResponse.exception)
                else -> Unit
            }
        }
    }

    /**
     * A null exception, or a mapping step that yields null, sends null, so collectors of errorFlow
     * must accept a null resource id.
     */
    internal fun sendErrorMessage(exception: GenericException?) {
        errorChannel.trySend(exception?.toErrorMessage()?.getErrorMessageStringRes())
    }

    /**
     * This stores the reply target that the next onPostClicked uses as the parent comment.
     */
    fun onReplyClicked(replyData: ReplyData) {
        this.replyData.value = replyData
    }

    /**
     * Clearing the target makes the next post a top-level comment.
     */
    fun onReplyCancelled() {
        replyData.value = null
    }

    /**
     * TAG is the logcat tag used for the entry-deletion log.
     */
    companion object {
        private const val TAG = "DayMomentViewModel"
    }
}
