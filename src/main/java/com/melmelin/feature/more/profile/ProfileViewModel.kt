/*
 * Backs the profile screen: on creation it loads the signed-in user and their saved location,
 * keeps edits in private state flows, and merges them with the stored reminder time into one UI
 * state. Screen input goes through the update and validate methods, which store the value, set
 * hasChanges and, for the validate methods, refresh validation. updateProfile then sends names,
 * email, optional password and image in one request, while updateUserLocation sends the hometown
 * on its own. Saved and logged-out events travel through channels exposed as flows instead of
 * state. The plain var fields hold data that is read only when a request is built.
 */
package com.melmelin.feature.more.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.Place
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.UpdateLocationPayload
import com.melmelin.data.network.payload.UpdateUserPayload
import com.melmelin.data.network.response.UserLocation
import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.domain.usecase.LogoutUseCase
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.isValidEmail
import com.melmelin.extension.noSymbolOrNumber
import com.melmelin.extension.noUppercaseLetter
import com.melmelin.extension.toErrorMessage
import com.melmelin.util.toUserLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    preferencesRepository: PreferencesRepository,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * A Channel with no capacity argument is a rendezvous channel, so send suspends until a
     * collector of profileUpdated takes the event, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val profileUpdateChannel = Channel<Unit>()
    val profileUpdated: Flow<Unit> = profileUpdateChannel.receiveAsFlow()

    /**
     * The stored reminder time is passed straight into combine and surfaces as the Long at index 4
     * of uiState.
     */
    private val reminderTime = preferencesRepository.getReminderTime()

    private val profileInfo = MutableStateFlow(ProfileInfo())
    private val loading = MutableStateFlow(false)
    private val hasChanges = MutableStateFlow(false)
    private val error = MutableStateFlow<Int?>(null)
    private val validationState = MutableStateFlow(ValidationState())

    /**
     * The user is cached so that updateProfile can resend settings this screen does not edit.
     */
    private var user: User? = null
    private var hometown: UserLocation? = null
    private var userImage: File? = null
    private var password = ""
    private var passwordConfirm = ""

    /**
     * getUser and getLocation run as separate coroutines, so either may finish first; both write
     * hometown into profileInfo, so the result includes it either way.
     */
    init {
        getUser()
        getLocation()
    }

    // Values arrive in the order the flows are passed to combine
    val uiState: StateFlow<ProfileUiState> = combine(
        profileInfo, loading, error, validationState, reminderTime, hasChanges
    ) { values ->
        ProfileUiState(
            profileInfo = values[0] as ProfileInfo,
            validationState = values[3] as ValidationState,
            reminderTime = values[4] as Long,
            loading = values[1] as Boolean,
            error = values[2] as Int?,
            hasChanges = values[5] as Boolean
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ProfileUiState()
    )

    /**
     * Rendezvous channel like profileUpdateChannel; logout uses trySend, which only succeeds if a
     * collector is already waiting.
     */
    private val logoutChannel = Channel<Unit>()
    val logoutSuccess: Flow<Unit> = logoutChannel.receiveAsFlow()

    private fun getLocation() {
        viewModelScope.launch {
            // An error clears hometown so that a previously shown location is not left on screen.
            when (val response = userRepository.getLocation()) {
                is Resource.Success -> {
                    hometown = response.data?.location
                    profileInfo.update { it.copy(hometown = hometown) }
                }

                is Resource.Error -> {
                    hometown = null
                    profileInfo.update { it.copy(hometown = hometown) }
                }
            }
        }
    }

    private fun getUser() {
        viewModelScope.launch {
            user = userRepository.getUser()
            user?.let { user ->
                profileInfo.update {
                    // Builds a new ProfileInfo rather than copying, so any unsaved edits are
                    // replaced by the server values; hometown comes from the field, which
                    // getLocation may already have filled.
                    ProfileInfo(
                        firstName = user.firstName,
                        lastName = user.lastName,
                        emailAddress = user.emailAddress,
                        userImage = user.avatars?.large?.let { Uri.parse(it) },
                        hometown = hometown,
                        createdAt = user.timestamp
                    )
                }
            }
        }
    }

    fun updateProfile() {
        viewModelScope.launch {
            // A local copy is taken because user is a mutable property and cannot be smart-cast
            // after the null check.
            val user = user
            if (user == null) {
                error.update { ErrorMessageEnum.SOMETHING_WENT_WRONG.getErrorMessageStringRes() }
                return@launch
            }

            loading.update { true }

            val profileInfo = profileInfo.value

            // Measurement system, date style and email settings are copied from the cached user so
            // the request does not reset them. A blank password is sent as null. userImage is null
            // unless a new picture was picked. Hometown is not part of this request.
            val updateUserResource = userRepository.updateUser(
                payload = UpdateUserPayload(
                    firstName = profileInfo.firstName,
                    lastName = profileInfo.lastName,
                    emailAddress = profileInfo.emailAddress,
                    measurementSystem = user.measurementSystem.name,
                    dateStyle = user.dateStyle.name,
                    newPassword = if (password.isBlank()) null else password,
                    emailFrequencyOnNewComment = user.emailFrequencyOnNewComment,
                    emailFrequencyOnNewEmotion = user.emailFrequencyOnNewEmotion,
                    emailWeeklySummary = user.emailWeeklySummary
                ),
                file = userImage
            )

            when (updateUserResource) {
                is Resource.Success -> {
                    // This suspends until the screen collects profileUpdated, so getUser and the
                    // loading reset wait on that.
                    profileUpdateChannel.send(Unit)
                    // Reloading after success replaces the edited values and avatar URI with what
                    // the server now returns.
                    getUser()
                }

                is Resource.Error -> {
                    // If the exception or its mapping is null, error becomes null and no message
                    // is shown.
                    error.update { updateUserResource.exception?.toErrorMessage()?.getErrorMessageStringRes() }
                }
            }

            // Runs after both outcomes; hasChanges is cleared only on success.
            loading.update { false }
            if (updateUserResource is Resource.Success) hasChanges.update { false }
        }
    }

    fun updateUserLocation() {
        viewModelScope.launch {
            // When hometown is null no request is made and the null branch below does nothing.
            val updateLocationResource = hometown?.let {
                userRepository.updateLocation(
                    UpdateLocationPayload(
                        city = it.city,
                        state = it.state,
                        country = it.country,
                        origin = it.origin,
                    )
                )
            }

            when (updateLocationResource) {
                is Resource.Success -> {
                    getLocation()
                }
                is Resource.Error -> {
                    error.update { updateLocationResource.exception?.toErrorMessage()?.getErrorMessageStringRes() }
                }
                null -> {

                }
            }
        }
    }

    /**
     * Only updates local state; the new hometown reaches the server only when updateUserLocation
     * is called.
     */
    fun updateHometown(selectedPlace: Place) {
        hasChanges.update { true }
        hometown = toUserLocation(selectedPlace)
        profileInfo.update { it.copy(hometown = hometown) }
    }

    /**
     * The file is kept until the next updateProfile, which uploads it with the user data.
     */
    fun updateProfileImage(file: File?) {
        hasChanges.update { true }
        userImage = file
        profileInfo.update { it.copy(userImage = Uri.fromFile(file)) }
    }

    /**
     * Each validate method stores the raw value even when it is invalid, so profileInfo always
     * mirrors the input; for example "  " is stored with firstNameValid false.
     */
    fun validateFirstName(firstName: String) {
        hasChanges.update { true }
        profileInfo.update { it.copy(firstName = firstName) }
        validationState.update { it.copy(firstNameValid = firstName.isNotBlank()) }
    }

    fun validateLastName(lastName: String) {
        hasChanges.update { true }
        profileInfo.update { it.copy(lastName = lastName) }
        validationState.update { it.copy(lastNameValid = lastName.isNotBlank()) }
    }

    fun validateEmail(emailAddress: String) {
        hasChanges.update { true }
        profileInfo.update { it.copy(emailAddress = emailAddress) }
        // The blank check runs first, so isValidEmail is called only for non-blank input.
        validationState.update { it.copy(emailAddressValid = emailAddress.isNotBlank() && emailAddress.isValidEmail()) }
    }

    /**
     * Valid only when the password is non-blank and both noUppercaseLetter and noSymbolOrNumber
     * return false.
     */
    fun validatePasswordStrength(password: String) {
        hasChanges.update { true }
        this.password = password
        validationState.update {
            it.copy(
                passwordStrengthValid =
                password.isNotBlank()
                        && !password.noUppercaseLetter()
                        && !password.noSymbolOrNumber()
            )
        }
    }

    fun validatePasswordsMatch(passwordConfirm: String) {
        hasChanges.update { true }
        this.passwordConfirm = passwordConfirm
        // Compares with the password stored by the last validatePasswordStrength call and is not
        // rechecked when that password changes; with "Abc1" and confirm "Abc1" it is true, and it
        // stays true after the password becomes "Abc12" until the confirm field is edited again.
        validationState.update { it.copy(passwordsMatch = password == passwordConfirm) }
    }

    fun deleteUser() {
        viewModelScope.launch {
            when (userRepository.deleteUser()) {
                is Resource.Success -> {
                    // Reusing logout makes account deletion end in the same logoutSuccess event.
                    logout()
                }
                is Resource.Error -> {
                    error.update { ErrorMessageEnum.SOMETHING_WENT_WRONG.getErrorMessageStringRes() }
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            loading.update { true }
            logoutUseCase.invoke()
            loading.update { false }
            // trySend does not suspend; if nothing is collecting logoutSuccess at this moment, the
            // call fails and the event is lost.
            logoutChannel.trySend(Unit)
        }
    }

    /**
     * The screen calls this after showing an error so that the same message is not shown again.
     */
    fun errorHandled() {
        error.update { null }
    }

}
