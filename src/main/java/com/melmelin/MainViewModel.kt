package com.melmelin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.melmelin.data.network.payload.UnlockFacetPayload
import com.melmelin.di.DefaultDispatcher
import com.melmelin.domain.model.ActivityItem
import com.melmelin.domain.model.Journal
import com.melmelin.domain.model.Theme
import com.melmelin.domain.repository.ActivityRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.FacetsRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.domain.usecase.ActivityItemsUseCase
import com.melmelin.domain.usecase.user.GetHasAddEntriesUseCase
import com.melmelin.sync.entries.GetEntriesWorkersManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * State of the bottom-bar host: the current journal and its add permission, the upload limits,
 * the recent-activity badge, the crash feedback prompt and the theme. On creation it starts
 * building the activity items of every journal and checks the server's forced-resync flag.
 */
class MainViewModel @Inject constructor(
    internal val sessionRepository: SessionRepository,
    internal val userRepository: UserRepository,
    internal val journalRepository: JournalRepository,
    internal val entryRepository: EntryRepository,
    internal val activityRepository: ActivityRepository,
    internal val preferencesRepository: PreferencesRepository,
    internal val facetsRepository: FacetsRepository,
    private val onboardingCardsRepository: OnboardingCardsRepository,
    internal val activityItemsUseCase: ActivityItemsUseCase,
    internal val hasAddEntriesUseCase: GetHasAddEntriesUseCase,
    internal val getEntriesWorkersManager: GetEntriesWorkersManager,
    internal val workManager: WorkManager,
    @DefaultDispatcher internal val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    internal val unlockFacetChannel = Channel<Unit>()
    val unlockFacetSuccess: Flow<Unit> = unlockFacetChannel.receiveAsFlow()

    val currentJournal: Flow<Long> = preferencesRepository.getCurrentJournal()

    val limits: Flow<Map<String, Int>> = preferencesRepository.getLimits()

    val currentTheme: Flow<Theme> = preferencesRepository.getTheme()

    val hasCreateFirstMemory: Flow<Boolean?> = preferencesRepository.isNewUserViewSeen()

    val hasAddEntriesPermission: Flow<Boolean> = currentJournal
        .flatMapLatest { journalId -> hasAddEntriesUseCase(journalId) }

    /** Activities newer than the last visit of the activity tab, for the badge. */
    val uiState: StateFlow<MainUiState> = preferencesRepository.getLastSeenRecents()
        .transformLatest<Long, Any?> { lastSeen -> FlatMapLatestRecentCount(this@MainViewModel).invoke(this, lastSeen) }
        .map { MainUiState(recentCount = it as Int) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MainUiState())

    /** The id of the last crash event while the user has not been asked about it, else empty. */
    val showUserFeedback: Flow<String> = flowOf(Unit)
        .transformLatest { FlatMapLatestLastCrashEvent(this@MainViewModel).invoke(this, it) }
        .map { it.orEmpty() }

    init {
        viewModelScope.launch(block = JournalsActivityItemsCollector(this))
        viewModelScope.launch { CheckForceReSyncPropertyLambda(this@MainViewModel).invoke(this) }
    }

    fun isUserLoggedIn(): Boolean = runBlocking { sessionRepository.token.first() }.isNotEmpty()

    fun unlockFacet(payload: UnlockFacetPayload) {
        viewModelScope.launch(block = UnlockFacetCollector(this, payload))
    }

    fun setNewUserViewSeen(isDisplayed: Boolean) {
        viewModelScope.launch { preferencesRepository.setNewUserViewSeen(isDisplayed) }
    }

    fun clearLastCrashEventId() {
        viewModelScope.launch { preferencesRepository.setLastCrashEventId(null) }
    }

    fun clearViewedOnboardingCards() {
        viewModelScope.launch { onboardingCardsRepository.clearViewedCards() }
    }

    internal suspend fun getMonthNotification(journals: List<Journal>): List<ActivityItem> =
        coroutineScope { GetMonthNotificationLambda(journals, this@MainViewModel).invoke(this) }
}
