/*
 * Invites a device contact to follow a journal and loads device contacts for the invite screen,
 * publishing every result through one state flow. inviteFollower reads the current user, checks
 * GetIsAtLeastCohoUseCase for the journal, sends the mapped payload through FollowerRepository and
 * then may complete an onboarding card. fetchContacts queries the contacts provider on the IO
 * dispatcher for email and phone data rows and marks each contact already present among the
 * journal's followers or invitees. Unfiltered loads fill mainList and filtered loads fill
 * searchList.
 */
package com.melmelin.feature.familyandfriends.invitecontacts

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract.Data
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.dao.FollowerDao
import com.melmelin.data.database.dao.InviteeDao
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Contact
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.completeOnboardingCard
import com.melmelin.extension.isValidEmail
import com.melmelin.feature.familyandfriends.ContactsQuery
import com.melmelin.feature.familyandfriends.mapToInvitePayload
import com.melmelin.feature.familyandfriends.splitFullName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

@HiltViewModel
class InviteContactsViewModel @Inject constructor(
    private val followerRepository: FollowerRepository,
    private val preferencesRepository: PreferencesRepository,
    private val userRepository: UserRepository,
    private val followerDao: FollowerDao,
    private val inviteeDao: InviteeDao,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    private val onboardingCardsRepository: OnboardingCardsRepository,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI observes the read-only uiState view.
     */
    private val _uiState: MutableStateFlow<InviteContactsUiState> = MutableStateFlow(InviteContactsUiState())
    val uiState: StateFlow<InviteContactsUiState> = _uiState.asStateFlow()

    fun inviteFollower(journalId: Long, contact: Contact, isCaregiver: Boolean, onboardingCardId: Long) {
        viewModelScope.launch {
            // If no user has been emitted, the payload is built with user id 0L.
            val userId = userRepository.getUserFlow().firstOrNull()?.userId ?: 0L
            // Loading is raised and any earlier error cleared before the gate check, so every exit
            // path below must lower loading again.
            _uiState.update { it.copy(loading = true, error = null) }
            // When the use case's first value is false, no invite is sent and the state ends with
            // loading false and error null.
            if (!getIsAtLeastCohoUseCase(journalId).first()) {
                _uiState.update { it.copy(loading = false) }
                return@launch   //TODO: return error
            }

            val payload = contact.mapToInvitePayload(journalId, userId)
            when (val res = followerRepository.createNewInvitee(journalId, payload)) {
                is Resource.Success -> {
                        // isCaregiverInvited is only updated on success, so a failed invite keeps
                        // its previous value.
                        _uiState.update { it.copy(loading = false, error = null, isCaregiverInvited = isCaregiver) }
                        // An id of 0L means there is no onboarding card to mark complete.
                        if(onboardingCardId != 0L) completeOnboardingCard(onboardingCardId, onboardingCardsRepository)
                }
                is Resource.Error -> _uiState.update { it.copy(loading = false, error = res.exception) }
            }
        }
    }

    fun setCaregiver(fromManual: Boolean) {
        viewModelScope.launch {
            preferencesRepository.setCaregiverFromManualInvitation(fromManual)
        }
    }

    /**
     * isFiltered picks both the selection used and which list receives the results.
     */
    fun fetchContacts(
        journalId: Long,
        isFiltered: Boolean,
        searchQuery: String?,
        contentResolver: ContentResolver
    ) {
        viewModelScope.launch {
            val contactList = withContext(Dispatchers.IO) {
                val contacts: ArrayList<Contact> = ArrayList()
                // Rows are sorted by Data.DATA4 ascending, and each email or phone data row
                // becomes one Contact.
                val cursor: Cursor? = contentResolver.query(
                    Data.CONTENT_URI,
                    ContactsQuery.PROJECTION,
                    when (isFiltered) {
                        false -> "$MIME_TYPE_EMAIL OR $MIME_TYPE_PHONE"
                        // The query is wrapped in SQL wildcards, so searchQuery "ann" becomes
                        // "%ann%" and matches any display name containing "ann".
                        true -> "($MIME_TYPE_EMAIL OR $MIME_TYPE_PHONE) AND "+
                                DISPLAY_NAME_PRIMARY + " LIKE ?"
                    },
                    when (isFiltered) {
                        false -> null
                        true -> arrayOf("%$searchQuery%")
                    },
                    "${Data.DATA4} ASC"
                )
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            val fullNameColumnIndex = cursor.getColumnIndex(DISPLAY_NAME_PRIMARY)
                            // data1 holds the address on email rows and the number on phone rows.
                            val emailIndex = cursor.getColumnIndex(DATA_OUT)
                            val contact = Contact()
                            if (fullNameColumnIndex != -1) {
                                contact.fullName = cursor.getString(fullNameColumnIndex)
                                // splitFullName runs once per name part, with the first and second
                                // values of its pair used as first and last name.
                                contact.firstName = splitFullName(contact.fullName).first
                                contact.lastName = splitFullName(contact.fullName).second
                            }
                            if (emailIndex != -1) {
                                // Values that fail isValidEmail are stored as an empty string.
                                contact.emailAddress =
                                    cursor.getString(emailIndex).takeIf { it.isValidEmail() } ?: ""
                            }
                            // Runs two DAO queries for every cursor row.
                            contact.isAdded = isContactAlreadyAdded(journalId, contact.emailAddress)
                            contacts.add(contact)
                        }
                    } catch (e: Exception) {
                        // An exception ends the loop, but contacts read before it are still
                        // returned.
                        e.printStackTrace()
                    }
                }
                // The cursor is closed after the try block, whether or not an exception was
                // caught.
                cursor?.close()
                return@withContext contacts
            }
            // distinct drops contacts that are equal under Contact's equals.
            when (isFiltered) {
                // A full load replaces mainList and clears searchList.
                false -> _uiState.update {
                    it.copy(loading = false, error = null, mainList = contactList.distinct(), searchList = emptyList())
                }
                // A search load only replaces searchList and leaves mainList unchanged.
                true -> _uiState.update {
                    it.copy(loading = false, error = null, searchList = contactList.distinct())
                }
            }
        }
    }

    /**
     * Returns true when the address appears among the journal's follower emails or invitee emails;
     * a null invitee list counts as empty.
     */
    private suspend fun isContactAlreadyAdded(journalId: Long, emailAddress: String?): Boolean {
        return withContext(Dispatchers.IO) {
            val followersEmailIds = followerDao.getJournalFollowers(journalId).map { it.emailAddress }
            val inviteesEmailIds = inviteeDao.getJournalInvitees(journalId).orEmpty().map { it.emailAddress }
            return@withContext followersEmailIds.contains(emailAddress) || inviteesEmailIds.contains(emailAddress)
        }
    }

    /**
     * The first two constants are raw selection fragments joined with OR in fetchContacts; the
     * last two are column names read from the cursor.
     */
    private companion object {
        const val MIME_TYPE_EMAIL = "mimetype='vnd.android.cursor.item/email_v2'"
        const val MIME_TYPE_PHONE = "mimetype='vnd.android.cursor.item/phone_v2'"
        const val DISPLAY_NAME_PRIMARY = "display_name"
        const val DATA_OUT = "data1"
    }
}
