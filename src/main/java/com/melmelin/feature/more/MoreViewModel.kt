/*
 * Builds the rows and the loading and error state for the "more" menu screen. The user, the
 * current journal id, the journal list and the resolved subscription type are combined into a list
 * of rows. That list is then combined with the error, the subscription type and a saved refresh
 * flag to form uiState. At construction, the subscription type is resolved asynchronously through
 * a chain of repository calls. Each step can write to the shared error and subscriptionLoading
 * flows, and getMoreItems reads subscriptionLoading to decide which subscription row to show.
 */
package com.melmelin.feature.more

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.BuildConfig
import com.melmelin.R
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.response.SeatedUser
import com.melmelin.di.DefaultDispatcher
import com.melmelin.domain.model.Journal
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.feature.more.adapter.MoreItem
import com.melmelin.feature.more.adapter.MoreScreenOptionType
import com.melmelin.feature.more.adapter.MoreViewType
import com.melmelin.util.DisplayString.RegularString
import com.melmelin.util.DisplayString.ResourceString
import com.melmelin.util.SubscriptionType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only subscriptionRepository and defaultDispatcher are kept as fields; the other repositories are
 * read once to build the flows below.
 */
class MoreViewModel @Inject constructor(
    savedState: SavedStateHandle,
    userRepository: UserRepository,
    journalRepository: JournalRepository,
    preferencesRepository: PreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val userFlow: Flow<User?> = userRepository.getUserFlow()
    private val currentJournalFlow: Flow<Long> = preferencesRepository.getCurrentJournal()
    /**
     * A null journal list from the repository becomes an empty list, so later steps never see
     * null.
     */
    private val journalsFlow: Flow<List<Journal>> = journalRepository.getJournalsFlow().map { it.orEmpty() }
    /**
     * Holds the latest exception from any subscription call; each new failure replaces the
     * previous one, and nothing here resets it to null.
     */
    private val error: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    /**
     * While true, getMoreItems shows defaultSubscriptionItem instead of the row chosen by
     * subscription type.
     */
    private val subscriptionLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Stays null until the first lookup resolves, and becomes null again when a lookup fails or
     * returns no data.
     */
    private val subscriptionType: MutableStateFlow<SubscriptionType?> = MutableStateFlow(null)
    /**
     * Backed by the SavedStateHandle key "shouldRefresh", so its value survives recreation of the
     * ViewModel; nothing in this class writes it.
     */
    private val shouldRefresh: StateFlow<Boolean> = savedState.getStateFlow("shouldRefresh", false)
    /**
     * Recomputes the whole row list whenever any of the four sources emits. The upstream stays
     * active for five seconds after the last collector leaves, and collectors start from an empty
     * list.
     */
    private val moreItems: StateFlow<List<MoreItem>> = combine(
        userFlow,
        currentJournalFlow,
        journalsFlow,
        subscriptionType,
    ) { user, currentJournalId, journals, subscriptionType ->
        getMoreItems(user, journals, currentJournalId, subscriptionType)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * Treats an empty journal list as still loading, so a user with no journals keeps reporting
     * loading.
     */
    private val journalsLoading: Flow<Boolean> = journalsFlow.map { journals ->
        journals.isEmpty()
    }

    /**
     * The loading flag takes a snapshot of journalsLoading with first() on each emission. Journal
     * changes still reach this combine through moreItems, which depends on journalsFlow.
     */
    val uiState: StateFlow<MoreUiState> = combine(
        error,
        moreItems,
        subscriptionType,
        shouldRefresh,
    ) { error, moreItems, subscriptionType, shouldRefresh ->
        MoreUiState(
            // Loading until the subscription type is known and the journals are available
            subscriptionType == null || journalsLoading.first(),
            error,
            subscriptionType,
            moreItems,
            shouldRefresh,
        )
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), MoreUiState()
    )

    /**
     * Starts a fresh lookup and marks the subscription row as loading; the resolving branches
     * clear the flag again.
     */
    fun refreshSubscription() {
        getSubscriptionType()
        subscriptionLoading.update { true }
    }

    /**
     * Runs in viewModelScope, so a pending lookup is cancelled when the ViewModel is cleared.
     */
    private fun getSubscriptionType() {
        viewModelScope.launch {
            subscriptionType.update {
                // A FREE_USER result from current subscriptions gets a second check against legacy
                // premium, which may upgrade it to PREMIUM. Any other result, including null, is
                // kept as is.
                getSubscriptionStatus().let { subscriptionType ->
                    if (subscriptionType == SubscriptionType.FREE_USER) {
                        getLegacyPremiumStatus()
                    } else {
                        subscriptionType
                    }
                }
            }
        }
    }

    /**
     * Resolves the type from the subscriptions endpoint. A present subscription defers to the
     * seats lookup, and a missing one means FREE_USER.
     */
    private suspend fun getSubscriptionStatus() = when (val subscription = subscriptionRepository.getSubscriptions()) {
        is Resource.Success -> {
            if (subscription.data != null) {
                if (subscription.data?.subscription != null) {
                    getTempSubStatus()
                } else {
                    subscriptionLoading.update { false }
                    SubscriptionType.FREE_USER
                }
            } else {
                // With no data the type stays unknown, and subscriptionLoading is left as it was.
                null
            }
        }

        is Resource.Error -> {
            // On failure the exception is published and the type becomes null; the loading flag is
            // not cleared here.
            error.update { subscription.exception }
            null
        }
    }

    /**
     * Any non-null response ends loading: a subscription on it means PREMIUM, and none means
     * FREE_USER.
     */
    private suspend fun getLegacyPremiumStatus() = when (
        val getLegacyPremiumStatusResponse = subscriptionRepository.getLegacyPremium()
    ) {
        is Resource.Success -> {
            if (getLegacyPremiumStatusResponse.data != null) {
                subscriptionLoading.update { false }
                if (getLegacyPremiumStatusResponse.data?.subscription != null) {
                    SubscriptionType.PREMIUM
                } else {
                    SubscriptionType.FREE_USER
                }
            } else {
                null
            }
        }

        is Resource.Error -> {
            error.update { getLegacyPremiumStatusResponse.exception }
            null
        }
    }

    /**
     * Decides between a shared, owned or temporary subscription by looking at the seats on the
     * account.
     */
    private suspend fun getTempSubStatus() = when (
        val availableSeatsResponse = subscriptionRepository.getAvailableSeats()
    ) {
        is Resource.Success -> {
            // A null data payload makes the whole let return null, so the type stays unknown.
            availableSeatsResponse.data?.let { availableSeats ->
                subscriptionLoading.update { false }
                // Any seats left means SUBSCRIBED_USER. With zero seats left, the outcome depends
                // on who holds them.
                if (availableSeats.seatsLeft != 0) {
                    SubscriptionType.SUBSCRIBED_USER
                } else {
                    if (availableSeats.seatedUsers == null) {
                        SubscriptionType.FREE_USER
                    } else {
                        getSubscriptionTypeForSeatedUsers(availableSeats.seatedUsers)
                    }
                }
            }
        }

        is Resource.Error -> {
            error.update { availableSeatsResponse.exception }
            null
        }
    }

    /**
     * With no seated users the result is TEMP. Seats all held by the current user also give TEMP,
     * while any seat held by another id gives SUBSCRIBED_USER. Example: current user 7 and seats
     * [7] gives TEMP, but seats [7, 9] returns SUBSCRIBED_USER when it reaches 9.
     */
    private suspend fun getSubscriptionTypeForSeatedUsers(
        seatedUsers: List<SeatedUser>,
    ): SubscriptionType = run {
        // Reads the current user once; if the user is null, currentUserId is null for every
        // comparison below.
        val currentUserId = userFlow.first()?.userId
        subscriptionLoading.update { false }
        if (seatedUsers.isEmpty()) {
            SubscriptionType.TEMP
        } else {
            // Any seat held by someone other than the current user means a real subscription
            seatedUsers.forEach { seat ->
                if (seat.id != currentUserId) {
                    return SubscriptionType.SUBSCRIBED_USER
                }
            }
            SubscriptionType.TEMP
        }
    }

    /**
     * Fixed rows are built once per ViewModel and reused on every rebuild of the list.
     */
    private val helpAndSupportItem = MoreItem(
        name = ResourceString(R.string.more_help_and_support_item_title),
        icon = R.drawable.ic_menu_support,
        optionType = MoreScreenOptionType.HelpAndSupport,
        viewType = MoreViewType.Option,
    )

    private val feedbackItem = MoreItem(
        name = ResourceString(R.string.share_feedback),
        icon = R.drawable.ic_menu_feedback,
        optionType = MoreScreenOptionType.Feedback,
        viewType = MoreViewType.Option,
    )

    private val settingsItem = MoreItem(
        name = ResourceString(R.string.more_settings_item_title),
        icon = R.drawable.ic_settings,
        optionType = MoreScreenOptionType.Settings,
        viewType = MoreViewType.Option,
    )

    private val journalSeparator = MoreItem(
        name = ResourceString(R.string.more_my_journals_item_header_title),
        viewType = MoreViewType.Separator,
    )

    /**
     * Maps every SubscriptionType to a row. Only FREE_USER gets the upgrade row; all the other
     * types get the manage-subscription row.
     */
    private fun getSubscriptionItem(
        subscriptionType: SubscriptionType,
    ) = when (subscriptionType) {
        SubscriptionType.SUBSCRIBED_USER,
        SubscriptionType.SUBSCRIPTION_OWNER -> MoreItem(
            name = ResourceString(R.string.more_manage_subscription_item_title),
            icon = R.drawable.ic_menu_tbplus,
            optionType = MoreScreenOptionType.ManageSubscription,
            viewType = MoreViewType.Upgrade,
        )

        SubscriptionType.FREE_USER,
        -> MoreItem(
            name = ResourceString(R.string.more_upgrade_to_premium_item_title),
            icon = R.drawable.ic_upgrade_plan_more,
            optionType = MoreScreenOptionType.UpgradePlan,
            viewType = MoreViewType.Upgrade,
        )

        SubscriptionType.SHARED_SUBSCRIBER,
        SubscriptionType.PREMIUM_LIFETIME,
        SubscriptionType.TEMP,
        SubscriptionType.PREMIUM,
        SubscriptionType.GIFT_SUBSCRIPTION -> MoreItem(
            name = ResourceString(R.string.more_manage_subscription_item_title),
            icon = R.drawable.ic_menu_tbplus,
            optionType = MoreScreenOptionType.ManageSubscription,
            viewType = MoreViewType.Upgrade,
        )
    }

    /**
     * With a null user the row still appears, but with empty name, email and avatar url.
     */
    private fun getUserItem(user: User?) = MoreItem(
        name = RegularString(user?.fullName ?: ""),
        email = RegularString(user?.emailAddress ?: ""),
        url = user?.avatars?.medium ?: "",
        viewType = MoreViewType.User,
    )

    /**
     * sortedByDescending on a Boolean puts journals owned by the user first and keeps the input
     * order within each group. showDivider is false only on the last row; for example, with three
     * journals only index 2 has no divider.
     */
    private fun getJournalItems(
        user: User?,
        journals: List<Journal>,
        currentJournalId: Long,
    ): List<MoreItem> = journals.sortedByDescending { user != null && it.ownerId == user.userId }.mapIndexed { index, it ->
        MoreItem(
            name = RegularString(it.title ?: ""),
            journalId = it.journalId,
            isPrimary = user != null && it.ownerId == user.userId,
            isCurrent = it.journalId == currentJournalId,
            showDivider = index != journals.lastIndex,
            viewType = MoreViewType.Journal,
        )
    }

    /**
     * Runs on the default dispatcher because it sorts and maps the journal list on every upstream
     * emission.
     */
    suspend fun getMoreItems(
        user: User?,
        journals: List<Journal>,
        currentJournalId: Long,
        subscriptionType: SubscriptionType?,
    ): List<MoreItem> = withContext(defaultDispatcher) {
        val userItem = getUserItem(user)
        val journalItems = getJournalItems(user, journals, currentJournalId)
        // A null subscription type while not loading gives no subscription row, and its following
        // blank entry is skipped too.
        val subscriptionItem = if (subscriptionLoading.value) {
            defaultSubscriptionItem
        } else {
            subscriptionType?.let { getSubscriptionItem(it) }
        }
        // A default MoreItem() is placed between groups. The order is: user, subscription, gift
        // cards, journals, feedback and printed products, then help, settings and debug.
        return@withContext mutableListOf<MoreItem>().apply {
            add(MoreItem())
            add(userItem)
            add(MoreItem())
            subscriptionItem?.let {
                add(it)
                add(MoreItem())
            }
            // The gift cards row appears only when the remote variable giftingB2C is true.
            if (LeanplumVariables.giftingB2C) {
                add(giftCards)
                add(MoreItem())
            }
            add(journalSeparator)
            addAll(journalItems)
            add(MoreItem())
            // The feedback row appears only when the remote betaVersion variable exactly equals
            // this string.
            if (LeanplumVariables.betaVersion == "5.7.1-prod") {
                add(feedbackItem)
            }
            add(printedProductsItem)
            add(MoreItem())
            // Sets showDivider on the shared help item in place, so every list built afterwards
            // carries it.
            add(helpAndSupportItem.apply { showDivider = true })
            add(settingsItem)
            // The debug menu row is present only in debug builds.
            if (BuildConfig.DEBUG) {
                add(debugMenu)
            }
            add(MoreItem(viewType = MoreViewType.Footer))
        }.toList()
    }

    /**
     * Starts the subscription lookup as soon as the ViewModel is created, without waiting for a
     * collector.
     */
    init {
        refreshSubscription()
    }

    private val printedProductsItem = MoreItem(
        name = ResourceString(R.string.printed_products),
        icon = R.drawable.ic_printed_products,
        optionType = MoreScreenOptionType.PrintedProducts,
        viewType = MoreViewType.Option,
    )

    private val debugMenu = MoreItem(
        name = ResourceString(R.string.debug_menu),
        icon = R.drawable.ic_menu_support,
        optionType = MoreScreenOptionType.DebugMenu,
        viewType = MoreViewType.Option,
    )

    /**
     * Shown while subscriptionLoading is true. It uses the upgrade title and icon, but with the
     * Option view type rather than Upgrade.
     */
    private val defaultSubscriptionItem = MoreItem(
        name = ResourceString(R.string.more_upgrade_to_premium_item_title),
        icon = R.drawable.ic_upgrade_plan_more,
        optionType = MoreScreenOptionType.UpgradePlan,
        viewType = MoreViewType.Option,
    )

    /**
     * Added only when giftingB2C is true, as checked in getMoreItems.
     */
    private val giftCards = MoreItem(
        name = ResourceString(R.string.gift_cards),
        icon = R.drawable.ic_gift_card,
        optionType = MoreScreenOptionType.GiftCard,
        viewType = MoreViewType.Option,
    )
}
