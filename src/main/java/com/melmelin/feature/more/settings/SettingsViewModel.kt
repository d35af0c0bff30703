/*
 * Builds the settings screen state by combining the user record, the theme preference, a loading
 * flag, an error resource and a location-permission flag into one list of setting rows, and sends
 * the user's edits back through the repositories. Building that list also caches an update payload
 * from the current user. Each profile edit copies that payload with one field changed and passes
 * it to updateUserProfile, which posts a string resource to the error flow on failure. Edits have
 * no effect until uiState has been collected with a non-null user. errorHandled clears the error
 * once the view has shown it.
 */
package com.melmelin.feature.more.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.melmelin.R
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType
import com.melmelin.data.database.enumDatabaseTypes.toDateStyle
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.UpdateUserPayload
import com.melmelin.domain.model.Theme
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SyncRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import com.melmelin.feature.more.settings.adapter.SettingsOptions
import com.melmelin.sync.entries.EntriesSyncType
import com.melmelin.sync.entries.GetEntriesWorkersManager
import com.melmelin.util.DisplayString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val journalRepository: JournalRepository,
    private val workManager: WorkManager,
    private val syncRepository: SyncRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getEntriesWorkersManager: GetEntriesWorkersManager,
) : ViewModel() {

    /**
     * Snapshot of the user's editable fields, rebuilt on each uiState emission that has a user.
     * The change handlers skip their request while this is null.
     */
    private var updateUserPayload: UpdateUserPayload? = null

    /**
     * WhileSubscribed(5000) keeps the upstream flow running for 5000 ms after the last collector
     * leaves, so a brief gap in collection does not restart it. Null means the user has not been
     * loaded yet.
     */
    private val user: StateFlow<User?> = userRepository.getUserFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Holds a string resource id or null. It stays set until errorHandled is called, so an error
     * is shown again if uiState is collected again.
     */
    private val error: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The view model does not check permissions itself; the value comes only from
     * hasLocationPermissions.
     */
    private val hasLocationPermission: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Null until the preference emits; the theme row then falls back to Theme.SYSTEM.
     */
    private val themePref: StateFlow<Theme?> = preferencesRepository.getTheme()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Exposed on its own and not folded into uiState.
     */
    val syncStatus: StateFlow<Boolean> = syncRepository.getSyncStatus()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Every source is a StateFlow and so always has a value, which lets combine emit at once. Any
     * change in any source rebuilds the whole row list.
     */
    val uiState: StateFlow<SettingsUiState> = combine(
        user,
        loading,
        error,
        hasLocationPermission,
        themePref
    ) { user, isLoading, errorRes, hasPermission, theme ->

        val adapterList: ArrayList<SettingsOptions> = arrayListOf()

        adapterList.add(
            SettingsOptions.Separator()
        )
        adapterList.add(
            SettingsOptions.Measurement(
                DisplayString.ResourceString(R.string.settings_measurement),
                user?.measurementSystem?.name?.let {
                    // The user's enum is converted by name into MeasurementSystemType. With no
                    // user, the row shows IMPERIAL.
                    MeasurementSystemType.toMeasurementSystemType(it)
                } ?: MeasurementSystemType.IMPERIAL,
            )
        )
        // Converted the same way by name. With no user, the row falls back to MMDDYYYY.
        adapterList.add(
            SettingsOptions.DateFormat(
                DisplayString.ResourceString(R.string.settings_date_format),
                user?.dateStyle?.toDateStyle()?.name?.let { DateStyleType.toDateStyle(it) }
                    ?: DateStyleType.MMDDYYYY,
            )
        )
        adapterList.add(
            SettingsOptions.ChangeTheme(
                DisplayString.ResourceString(R.string.settings_theme_title),
                theme ?: Theme.SYSTEM
            )
        )
        adapterList.add(
            SettingsOptions.Separator()
        )
        adapterList.add(
            SettingsOptions.WeeklySummaryEmail(
                DisplayString.ResourceString(R.string.settings_weekly_summary_email),
                user?.emailWeeklySummary ?: false
            )
        )
        adapterList.add(
            SettingsOptions.ClearCache(
                DisplayString.ResourceString(R.string.settings_clear_cache),
            )
        )

        // The flag is read when the list is built. A change to it alone causes no new emission; it
        // takes effect on the next rebuild.
        if (LeanplumVariables.enableForceResyncOption) {
            adapterList.add(
                SettingsOptions.ForceSync(
                    DisplayString.ResourceString(R.string.resync_account)
                )
            )
        }

        adapterList.add(
            SettingsOptions.Separator()
        )
        adapterList.add(
            SettingsOptions.LocationInformation(
                DisplayString.ResourceString(R.string.settings_location_information),
                hasPermission
            )
        )


        // Side effect of building state: the payload tracks the latest user, so each edit starts
        // from current values.
        if (user != null) {
            updateUserPayload = UpdateUserPayload(
                userId = user.userId,
                firstName = user.firstName,
                lastName = user.lastName,
                emailAddress = user.emailAddress,
                measurementSystem = user.measurementSystem.name,
                dateStyle = user.dateStyle.name,
                emailFrequencyOnNewComment = user.emailFrequencyOnNewComment,
                emailFrequencyOnNewEmotion = user.emailFrequencyOnNewEmotion,
                emailWeeklySummary = user.emailWeeklySummary
            )
        }

        SettingsUiState(
            loading = isLoading,
            error = errorRes,
            items = adapterList
        )

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SettingsUiState()
    )

    fun hasLocationPermissions(hasPermission: Boolean) {
        hasLocationPermission.update { hasPermission }
    }

    /**
     * Loading is raised before the coroutine starts. Every path below lowers it again.
     */
    fun toggleGeolocationPermissions(allowed: Boolean) {
        loading.update { true }
        viewModelScope.launch {
            // The server's current value is read first, because updateGeolocationAllowed takes no
            // target value. It is called only when the server's value differs from the requested
            // one. Missing data ends the call without an error.
            val data = userRepository.getGeolocationPermission().data
            if (data == null) {
                loading.update { false }
                return@launch
            }

            if (data.geolocationAllowed == allowed) {
                loading.update { false }
                // Do nothing, nothing has changed from server side
                return@launch
            }

            // Both branches clear loading; only Error posts a message.
            when (val result = userRepository.updateGeolocationAllowed()) {
                is Resource.Success -> loading.update { false }
                is Resource.Error -> {
                    loading.update { false }
                    error.update { result.exception?.toErrorMessage()?.getErrorMessageStringRes() }
                }
            }
        }
    }

    /**
     * Loading stays true until updateUserProfile returns. When the payload is null, loading is
     * raised and lowered with no request sent.
     */
    fun onMeasurementSystemChanged(newValue: MeasurementSystemType) {
        viewModelScope.launch {
            loading.update { true }
            updateUserPayload?.let {
                updateUserProfile(it.copy(measurementSystem = newValue.name))
            }
            loading.update { false }
        }
    }

    fun onDateFormatChanged(newValue: DateStyleType) {
        viewModelScope.launch {
            loading.update { true }
            updateUserPayload?.let {
                updateUserProfile(it.copy(dateStyle = newValue.name))
            }
            loading.update { false }
        }
    }

    /**
     * For each journal, any unique work named after the journal id joined to BACKWARDS is
     * cancelled before a new backward sync starts, so two such jobs do not run for one journal. A
     * null journal list does nothing, and no loading or error state is set here.
     */
    fun onForceSync() {
        viewModelScope.launch {
            // Get all journals a user is part of
            val journals = journalRepository.getJournals()
            journals?.forEach {
                // Cancel the sync backwards job if it is going on
                workManager.cancelUniqueWork(
                    "${it.journalId}${EntriesSyncType.BACKWARDS}"
                )
                // Start the sync backwards job
                getEntriesWorkersManager.syncEntriesBackward(
                    it.journalId
                )
            }
        }
    }

    fun onWeeklySummaryEmailChanged(newValue: Boolean) {
        viewModelScope.launch {
            loading.update { true }
            updateUserPayload?.let {
                updateUserProfile(it.copy(emailWeeklySummary = newValue))
            }
            loading.update { false }
        }
    }

    /**
     * Only the preference is written. The row updates when themePref emits the stored value.
     */
    fun updateTheme(theme: Theme) {
        viewModelScope.launch {
            preferencesRepository.setTheme(theme)
        }
    }

    /**
     * Success changes no local state here; the rows are rebuilt only when the user flow emits
     * again. On Error, a null exception leaves the error at null.
     */
    private suspend fun updateUserProfile(updateUserPayload: UpdateUserPayload) {
        when (val result = userRepository.updateUser(updateUserPayload)) {
            is Resource.Success -> {
                // Nothing to do on success
            }
            is Resource.Error -> {
                error.update { result.exception?.toErrorMessage()?.getErrorMessageStringRes() }
            }
        }
    }

    /**
     * Call this after the message has been shown so the same error is not displayed again.
     */
    fun errorHandled() {
        error.update { null }
    }
}
