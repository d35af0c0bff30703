/*
 * Serves the home feed screen by turning the current journal id from preferences into shared
 * state: whether ads may show, whether the journal has entries and whether the user owns it, plus
 * the onboarding cards. Each is a StateFlow started lazily in viewModelScope and kept alive for
 * five seconds after its last collector leaves, so short gaps such as a configuration change don't
 * restart upstream work. fetchFeed chains on showAds, so the paged feed is requested again
 * whenever the ads decision changes. The remaining methods launch one-off repository calls in
 * viewModelScope, which are cancelled when the ViewModel is cleared.
 */
package com.melmelin.feature.feed.ui

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.HomeFeedRepository
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.usecase.user.GetIsJournalOwnerUseCase
import com.melmelin.extension.ignoreOnboardingCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FeedViewModel @Inject constructor(
    internal val feedRepository: HomeFeedRepository,
    private val preferencesRepository: PreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val getIsJournalOwnerUseCase: GetIsJournalOwnerUseCase,
    private val entriesRepository: EntryRepository,
    internal val onboardingCardsRepository: OnboardingCardsRepository,
) : ViewModel() {
    /**
     * Only updateLoadingState writes this; callers get a read-only view through uiState.
     */
    private val _uiState = MutableStateFlow(FeedUiState())
    val uiState: StateFlow<FeedUiState> = _uiState.asStateFlow()

    /**
     * When the journal changes, flatMapLatest drops an ads lookup still running for the previous
     * journal; until the first lookup finishes, ads stay off.
     */
    val showAds = preferencesRepository.getCurrentJournal().flatMapLatest { journalId ->
        flowOf(getAdsState(journalId))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = false,
    )

    /**
     * Collectors see a default EntriesState until allowHomeFeed returns for the first journal id.
     */
    val isEligibleForFeed = preferencesRepository.getCurrentJournal().flatMapLatest {
        flowOf(allowHomeFeed(it))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = EntriesState()
    )

    /**
     * The debounce keeps only the last list from a burst of emissions less than 500 ms apart;
     * collectors start from an empty list.
     */
    val onboardingCards = onboardingCardsRepository.getOnboardingSteps()
        .debounce(timeoutMillis = 500L)
        .buffer(3)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = mutableListOf()
        )

    /**
     * Conveys whether the EntriesState loaded properly
     * or an error state occurred.
     */
    private suspend fun allowHomeFeed(currentJournalId: Long): EntriesState {
        // Only the first owner value is read, and an empty flow counts as not the owner.
        val isUserJournalOwner = getIsJournalOwnerUseCase(currentJournalId).firstOrNull() ?: false
        // On a load error the feed is set up anyway, so its own load state shows the error and a
        // refresh instead of an endless spinner. A successful result with null data counts as no
        // entries.
        val isEntryExistForCurrentUser = when (val resource = entriesRepository.hasJournalEntries(currentJournalId)) {
            is Resource.Success -> resource.data ?: false
            is Resource.Error -> true
        }

        // isLoading is always false in a computed result, so any loading flag comes only from the
        // initial value of isEligibleForFeed.
        return EntriesState(
            hasEntries = isEntryExistForCurrentUser,
            isJoho = isUserJournalOwner,
            isLoading = false
        )
    }

    fun updateLoadingState(isLoading: Boolean) {
        // Copies the current state so all other fields stay as they were.
        _uiState.value = uiState.value.copy(loading = isLoading)
    }

    /**
     * Both the device API level and the remote flag must allow ads; for example, API 28 with a
     * minimum of 29 gives false whatever the flag says.
     */
    internal fun shouldShowFeedAdsLP() = Build.VERSION.SDK_INT >= LeanplumVariables.minAdsSDK && LeanplumVariables.showFeedAds

    /**
     * Each new showAds value cancels the previous feed flow and starts a fresh one, and ads are
     * requested only when the device check and the journal's ads state are both true.
     */
    fun fetchFeed(): Flow<Pair<PagingData<FeedItem>, Boolean>> =
        showAds.flatMapLatest { userHasAdsEnabled ->
            feedRepository.fetchFeed(shouldShowFeedAdsLP() && userHasAdsEnabled)
        }

    fun removeOnboardingCard(item: OnboardingStep) {
        viewModelScope.launch {
            ignoreOnboardingCard(item, onboardingCardsRepository)
        }
    }

    fun setOnboardingCardViewed(item: OnboardingStep) {
        viewModelScope.launch {
            onboardingCardsRepository.setCardViewed(true, item.id)
        }
    }

    fun setNewUserViewSeen(show: Boolean) {
        viewModelScope.launch {
            preferencesRepository.setNewUserViewSeen(show)
        }
    }

    /**
     * The value returned by the network call is not used here.
     */
    fun refreshNetworkOnboardingCards() {
        viewModelScope.launch {
            onboardingCardsRepository.getNetworkOnboardingCards()
        }
    }

    /**
     * An error, null data or a missing ads object all count as no ads, so a failed lookup keeps
     * ads hidden.
     */
    private suspend fun getAdsState(journalId: Long) =
        when (val resource = subscriptionRepository.getAdsStateByJournalId("HomeFeed", journalId)) {
            is Resource.Success -> resource.data?.ads?.shouldShowAds ?: false
            is Resource.Error -> false
        }
}
