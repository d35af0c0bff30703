/*
 * Backs a screen that either adds a new child or edits an existing one, chosen once in init by
 * whether the saved-state "childId" is above zero. Loaded values go into childInfo and the user's
 * edits into updatedChildInfo; both, with the validation, error and loading flags, are merged into
 * uiState. saveChild sends the add or update to ChildRepository, then signals childSuccess on
 * success or stores an error string resource on failure. The add path reads the parent loaded by
 * getParent for the last name, and the edit path needs getChild to have set child before a request
 * is sent.
 */
package com.melmelin.feature.beanprofiles

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.enumDatabaseTypes.GenderType
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.ChildPayload
import com.melmelin.domain.enums.RelationshipType
import com.melmelin.domain.model.Child
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.ChildRepository
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.completeOnboardingCard
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChildViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val childRepository: ChildRepository,
    private val userRepository: UserRepository,
    private val onboardingCardsRepository: OnboardingCardsRepository,
    getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
) : ViewModel() {

    /**
     * Default capacity is rendezvous, so send suspends until a collector of childSuccess takes the
     * value, and each value reaches only one collector.
     */
    private val childSuccessChannel = Channel<Unit>()
    val childSuccess = childSuccessChannel.receiveAsFlow()

    /**
     * Set only by getChild, so it stays null in add mode and until the load finishes.
     */
    private var child: Child? = null
    private var parent: User? = null
    /**
     * The picked image file, uploaded by both add and update; null sends no new image.
     */
    private var childImage: File? = null

    /**
     * A missing key yields 0, which init treats as add mode.
     */
    private val childId: StateFlow<Long> = savedState.getStateFlow("childId", 0L)

    private val error = MutableStateFlow<Int?>(null)
    private val childInfo = MutableStateFlow(ChildInfo())
    /**
     * Holds only what the user has edited and starts empty. Saving reads these values first and
     * falls back to childInfo for fields that were not edited.
     */
    private val updatedChildInfo = MutableStateFlow(ChildInfo())
    private val journalId: StateFlow<Long> = savedState.getStateFlow("journalId", 0L)
    private val nameValidation = MutableStateFlow(true)
    private val loading = MutableStateFlow(false)
    private val dobValidation = MutableStateFlow(true)
    /**
     * journalId.value is read once at construction, so the co-owner query is never rebuilt for
     * another journal.
     */
    val isCoOwner = getIsAtLeastCohoUseCase(journalId.value)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false,
        )
    /**
     * Six flows exceed the typed combine overloads, so values arrive as an array and are cast by
     * index; the indices must follow the order of the arguments.
     */
    val uiState = combine(childInfo, updatedChildInfo, nameValidation, error, loading, dobValidation) { it ->
        ChildProfileUIState(
            childInfo = it[0] as ChildInfo,
            updatedChildInfo = it[1] as ChildInfo,
            nameValidation = it[2] as Boolean,
            error = it[3] as Int?,
            loading = it[4] as Boolean,
            dobValidation = it[5] as Boolean,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ChildProfileUIState(),
    )

    /**
     * Assigned only in init, so the mode never changes for this ViewModel.
     */
    private var addChildFlag: Boolean = false

    init {
        when {
            // For example, childId 42 loads child 42 for editing, while 0 or any negative id
            // starts a new child.
            childId.value > 0 -> getChild()
            else -> {
                addChildFlag = true
                getParent()
            }
        }
    }

    private fun getParent() {
        viewModelScope.launch {
            parent = userRepository.getUser()
        }
    }

    private fun getChild() {
        viewModelScope.launch {
            // A null result leaves childInfo at its defaults and both validations true.
            childRepository.getChild(childId = childId.value)?.let {
                child = it

                val relationship = child?.relationship
                val firstName = child?.firstName.orEmpty()
                val dob = child?.dob.orEmpty()
                // Null or empty stored relationships become null rather than being converted.
                val relationshipType = if (relationship.isNullOrEmpty()) {
                    null
                } else {
                    RelationshipType.toRelationshipType(relationship)
                }

                childInfo.update {
                    ChildInfo(
                        firstName = firstName,
                        dob = dob,
                        relationship = relationshipType,
                        childImage = child?.avatars?.original?.let { Uri.parse(it) },
                    )
                }
                // Validation follows the loaded values, so a stored child with a blank name shows
                // as invalid before any edit.
                nameValidation.update { !firstName.isNullOrEmpty() }
                dobValidation.update { !dob.isNullOrEmpty() }
            }
        }
    }

    fun updateName(name: String) {
        updatedChildInfo.update {
            it.copy(firstName = name)
        }

        // Only updatedChildInfo changes; childInfo keeps the loaded values for fallback when
        // saving.
        nameValidation.update { name.isNotEmpty() }
    }

    fun updateProfileImage(file: File) {
        updatedChildInfo.update {
            // The Uri drives the preview, while the File is kept separately for upload.
            it.copy(childImage = Uri.fromFile(file))
        }
        childImage = file
    }

    fun updateBirthday(birthday: String) {
        updatedChildInfo.update {
            it.copy(dob = birthday)
        }

        dobValidation.update {
            birthday.isNotEmpty()
        }
    }

    fun updateRelationship(relationship: String) {
        // An empty dropdown means no choice was made, so saving keeps the loaded relationship.
        if (relationship.isEmpty()) return
        updatedChildInfo.update {
            it.copy(
                relationship = RelationshipType.matchFromString(relationship),
            )
        }
    }

    /**
     * onboardingCardId is used only when adding.
     */
    fun saveChild(onboardingCardId: Long?) {
        when {
            addChildFlag -> addChild(onboardingCardId)
            else -> updateChild()
        }
    }

    private fun addChild(onboardingCardId: Long?) {
        viewModelScope.launch {
            loading.update { true }

            // Only updatedChildInfo fields are sent, with gender fixed to UNSURE; lastName is
            // empty if getParent has not finished or returned no user.
            val newChild = ChildPayload(
                firstName = updatedChildInfo.value.firstName.orEmpty(),
                lastName = parent?.lastName.orEmpty(),
                gender = GenderType.fromGenderType(GenderType.UNSURE),
                dob = updatedChildInfo.value.dob,
                userRelationshipToChild = RelationshipType.fromRelationshipType(updatedChildInfo.value.relationship),
                journalId = journalId.first(),
            )

            val response = childRepository.addChild(
                payload = newChild,
                file = childImage,
                journalId = journalId.value,
            )

            when (response) {
                is Resource.Success -> {
                    childSuccessChannel.send(Unit)
                    // The card is completed only after the success send resumes, meaning a
                    // collector has received it.
                    onboardingCardId?.let { cardId ->
                        completeOnboardingCard(cardId, onboardingCardsRepository)
                    }
                }
                is Resource.Error -> {
                    error.update { response.exception?.toErrorMessage()?.getErrorMessageStringRes() }
                }
            }

            // Runs after either branch, so loading clears on success and on error.
            loading.update { false }
        }
    }

    private fun updateChild() {
        viewModelScope.launch {
            loading.update { true }

            val updateChild = ChildPayload(
                firstName = updatedChildInfo.value.firstName.orEmpty(),
                lastName = child?.lastName.orEmpty(),
                gender = GenderType.fromGenderType(child?.gender ?: GenderType.UNSURE),
                dob = updatedChildInfo.value.dob.takeIf { it.isNotEmpty() } ?: childInfo.value.dob,
                userRelationshipToChild = RelationshipType.fromRelationshipType(updatedChildInfo.value.relationship ?: childInfo.value.relationship),
            )

            // With no loaded child no request is made, and loading just toggles on and off.
            child?.let {
                val response = childRepository.updateChild(
                    childId = it.childId,
                    payload = updateChild,
                    file = childImage,
                )

                when (response) {
                    is Resource.Success -> {
                        childSuccessChannel.send(Unit)
                    }
                    is Resource.Error -> {
                        error.update { response.exception?.toErrorMessage()?.getErrorMessageStringRes() }
                    }
                }
            }

            loading.update { false }
        }
    }

    /**
     * Reports the mode chosen in init: true when childId was 0 or less.
     */
    fun isNewChild() = addChildFlag
}
