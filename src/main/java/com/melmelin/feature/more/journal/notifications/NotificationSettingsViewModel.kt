/*
 * Loads the signed-in user's email notification choices for one journal and sends changes through
 * the user repository. On creation, createPayloads reads the first user value, fills the comment
 * and emotion preferences from the user, and fills the event preference from the user's follower
 * record for the journal id in saved state. It then builds a base payload carrying the user's
 * opt-out and weekly-summary flags. Each update method copies that base with one changed field,
 * sends it, and publishes the new choice only on success. The five flows are combined into
 * uiState.
 */
package com.melmelin.feature.more.journal.notifications

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.UserNotificationPayload
import com.melmelin.domain.model.Follower
import com.melmelin.domain.model.Following
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.toErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NotificationSettingsViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val userRepository: UserRepository,
    private val followerRepository: FollowerRepository,
) : ViewModel() {

    /**
     * Falls back to 0L when saved state holds no "journalId" entry.
     */
    private val journalId = savedState.getStateFlow("journalId", 0L)
    private val user = userRepository.getUserFlow()

    /**
     * Set only by createPayloads; stays null when no follower record is found for this journal and
     * user.
     */
    private var followerId: Long? = null
    private var userFollower: Follower? = null

    /**
     * Its comment and emotion fields are null and its followings list is empty, so each update
     * method fills in only the field it changes on top of it.
     */
    private lateinit var updateNotificationPayload: UserNotificationPayload

    private val newCommentsPreference = MutableStateFlow<EmailFrequencyOnNewComment?>(null)
    private val newEmotionsPreference = MutableStateFlow<EmailFrequencyOnNewEmotion?>(null)
    private val newEventsPreference = MutableStateFlow<EmailFrequencyOnNewEvent?>(null)
    private val error = MutableStateFlow<Int?>(null)
    private val loading = MutableStateFlow(false)

    /**
     * The flows are passed in the order of NotificationSettingUIState's constructor parameters, so
     * reordering them would bind values to the wrong fields. Until the first combined value
     * arrives, uiState holds the default state, and it stays collected for 5 seconds after the
     * last subscriber leaves.
     */
    val uiState: StateFlow<NotificationSettingUIState> = combine(
        newCommentsPreference,
        newEmotionsPreference,
        newEventsPreference,
        error,
        loading,
        ::NotificationSettingUIState,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = NotificationSettingUIState(),
    )

    init {
        createPayloads()
    }

    private fun createPayloads() {
        viewModelScope.launch {

            // A null user ends the coroutine before the payload is built, so every update method
            // then returns without doing anything.
            val user = user.first() ?: return@launch

            newCommentsPreference.value = user.emailFrequencyOnNewComment
            newEmotionsPreference.value = user.emailFrequencyOnNewEmotion
            // Takes the first follower emission for the journal id and user id; a null user here
            // leaves userFollower null.
            userFollower = this@NotificationSettingsViewModel.user.first()?.let {
                followerRepository.getJournalFollowerById(journalId.first(), it.userId).first()
            }
            newEventsPreference.value = userFollower?.emailFrequencyOnNewEvent

            followerId = userFollower?.followerId
            val generalNotifications = user.emailWeeklySummary
            val nonTransactionalEmail = user.emailOptOut
            val marketingEmail = user.emailMarketingOptOut

            updateNotificationPayload = UserNotificationPayload(
                emailOptOut = nonTransactionalEmail,
                emailMarketingOptOut = marketingEmail,
                emailWeeklySummary = generalNotifications,
                emailFrequencyOnNewComment = null,
                emailFrequencyOnNewEmotion = null,
                followings = mutableListOf(),
            )
        }
    }

    fun updateNewEventNotifications(newPreference: EmailFrequencyOnNewEvent) {
        if (!::updateNotificationPayload.isInitialized) return

        // A copy of the payload's followings list is updated
        val followingList = updateNotificationPayload.followings.orEmpty().toMutableList()
        // Without a follower id, the event update is sent with no following entry.
        if (followerId != null) {
            followingList.add(
                Following(
                    id = followerId!!,
                    emailFrequencyOnNewEvent = newPreference
                )
            )
        }

        viewModelScope.launch {
            loading.value = true
            // copy leaves the base payload untouched, so a choice saved by one call is not carried
            // into the payload of a later call.
            val payload = updateNotificationPayload.copy(
                followings = followingList
            )
            // Only Success and Error change state; any other Resource result is ignored.
            when (val result = userRepository.updateNotifications(payload)) {
                is Resource.Success -> {
                    loading.value = false
                    newEventsPreference.value = newPreference
                }

                is Resource.Error -> {
                    loading.value = false
                    // Stores a string resource id for the UI; it becomes null when the error
                    // carries no exception.
                    error.value = result.exception?.toErrorMessage()?.errorMessageStringRes
                }

                else -> Unit
            }
        }
    }

    fun updateNewCommentNotifications(newPreference: EmailFrequencyOnNewComment) {
        // Same guard as for events: nothing is sent before createPayloads has built the base
        // payload.
        if (!::updateNotificationPayload.isInitialized) return

        viewModelScope.launch {
            loading.value = true
            val payload = updateNotificationPayload.copy(
                emailFrequencyOnNewComment = newPreference
            )
            when (val result = userRepository.updateNotifications(payload)) {
                is Resource.Success -> {
                    loading.value = false
                    // The shown selection changes only after the server accepts it, so a failed
                    // call keeps the previous choice on screen.
                    newCommentsPreference.value = newPreference
                }

                is Resource.Error -> {
                    loading.value = false
                    error.value = result.exception?.toErrorMessage()?.errorMessageStringRes
                }

                else -> Unit
            }
        }
    }

    fun updateNewEmotionsNotifications(newPreference: EmailFrequencyOnNewEmotion) {
        if (!::updateNotificationPayload.isInitialized) return

        viewModelScope.launch {
            loading.value = true
            val payload = updateNotificationPayload.copy(
                emailFrequencyOnNewEmotion = newPreference
            )
            when (val result = userRepository.updateNotifications(payload)) {
                is Resource.Success -> {
                    loading.value = false
                    // Mirrors the comment flow: newEmotionsPreference moves only on success, while
                    // an error leaves it as it was.
                    newEmotionsPreference.value = newPreference
                }

                is Resource.Error -> {
                    loading.value = false
                    error.value = result.exception?.toErrorMessage()?.errorMessageStringRes
                }

                else -> Unit
            }
        }
    }
}
