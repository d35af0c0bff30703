/*
 * Loads what a subscription-management screen shows and publishes it as one UI state. On creation
 * it marks loading, fetches the user, and then picks a loader from the subscription status held in
 * saved state. The Plus path decides ownership by comparing the subscription's user id with the
 * fetched user's id. For owners it then requests the seat count, and when no seats are left it
 * looks up the follower this user gave a seat to. Each step copies the shared state with only its
 * own fields changed, and any error clears loading and stores the exception.
 */
package com.melmelin.feature.managesubscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Caregiver
import com.melmelin.domain.model.Caregivers
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.model.UserSubscriptionResponse
import com.melmelin.util.SubscriptionStatus
import com.melmelin.util.SubscriptionType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the subscription view for the status passed in through saved state, either Melmelin Plus
 * or legacy premium, and exposes it as uiState.
 */
class ManageSubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository,
    savedState: SavedStateHandle
) : ViewModel() {

    /**
     * Every loader writes through update with copy, so fields set by one call, such as subscriber,
     * survive the updates that later calls make.
     */
    private val _uiState = MutableStateFlow(ManageSubscriptionUiState())
    val uiState: StateFlow<ManageSubscriptionUiState> = _uiState.asStateFlow()

    /**
     * Stays null until init fetches the user; both the ownership check and the seated-caregiver
     * filter compare against its userId.
     */
    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _user.asStateFlow()

    /**
     * Read from saved state under SUBSCRIPTION_STATUS_ARGUMENT; when the key is absent the value
     * is null and init only loads the user.
     */
    private val subscriptionStatus: StateFlow<SubscriptionStatus?> = savedState.getStateFlow(
        key = SUBSCRIPTION_STATUS_ARGUMENT, initialValue = null
    )

    init {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }
            // Runs before the when in the same coroutine, so user.value is already set when
            // getSubscriptions compares ids.
            _user.update { userRepository.getUser() }
            // The status is read once here, so later changes to the saved-state value do not start
            // another load.
            when (subscriptionStatus.value) {
                SubscriptionStatus.MELMELIN_PLUS -> getSubscriptions()
                SubscriptionStatus.NOT_MELMELIN_PLUS -> getLegacyPremium()
                else -> Unit
            }
        }
    }

    /**
     * Public, so the screen can call it again to reload; each call starts a new coroutine.
     */
    fun getSubscriptions() {
        viewModelScope.launch {
            val response = subscriptionRepository.getSubscriptions()
            when (response) {
                is Resource.Success -> {
                    // A Success with null data leaves the state untouched.
                    response.data?.let { data ->
                        val isSubscriptionOwner =
                            data.subscription?.user?.id == user.value?.userId
                        // The gift flag matters only for owners; a non-owner is SHARED_SUBSCRIBER
                        // whether or not the subscription is gifted.
                        val subscriptionType = when {
                            data.subscription?.isGifted == true && isSubscriptionOwner -> SubscriptionType.GIFT_SUBSCRIPTION
                            isSubscriptionOwner -> SubscriptionType.SUBSCRIPTION_OWNER
                            else -> SubscriptionType.SHARED_SUBSCRIBER
                        }
                        // Writes subscriber before the update below; because that update copies
                        // the state, the subscriber info is kept.
                        if (!isSubscriptionOwner) getSubscriberInfo(data)
                        _uiState.update {
                            it.copy(
                                subscriptionType = subscriptionType,
                                subscriptionInfo = SubscriptionInfo(
                                    cycle = data.subscription?.cycle?.calendarUnit,
                                    amount = data.subscription?.cycle?.amount,
                                    dateDisplay = data.subscription?.expiryDateDisplay,
                                    membershipLengthDays = data.subscription?.membershipLengthDays
                                ),
                                loading = false,
                                error = null
                            )
                        }
                        // Only owners go on to the seat lookup, which sets loading back to true
                        // right after the update above cleared it.
                        if (isSubscriptionOwner) getAvailableSeats()
                    }
                }

                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false, error = response.exception) }
                }

                else -> Unit
            }
        }
    }

    private fun getLegacyPremium() {
        viewModelScope.launch {
            when (val response = subscriptionRepository.getLegacyPremium()) {
                is Resource.Success -> {
                    response.data?.let { data ->
                        val subscriptionType =
                            if (data.subscription?.subscriptionProduct?.name == PREMIUM_LIFETIME) SubscriptionType.PREMIUM_LIFETIME else SubscriptionType.PREMIUM
                        _uiState.update {
                            it.copy(
                                subscriptionType = subscriptionType,
                                subscriptionInfo = SubscriptionInfo(
                                    cycle = data.subscription?.subscriptionProduct?.cycle?.displayName,
                                    dateDisplay = data.subscription?.expiryDateDisplay
                                ),
                                loading = false,
                                error = null
                            )
                        }
                    }
                }

                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false, error = response.exception) }
                }

                else -> Unit
            }
        }
    }

    private fun getAvailableSeats() {
        // Set synchronously, before the coroutine starts, so loading is true while the request
        // runs.
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val response = subscriptionRepository.getAvailableSeats()
            when (response) {
                is Resource.Success -> {
                    response.data?.let { data ->
                        _uiState.update {
                            // With seatsLeft 0, seatAvailable is false and getSeatedUser runs
                            // next; with seatsLeft 2, it is true and the chain stops here.
                            it.copy(seatAvailable = data.seatsLeft > 0, loading = false, error = null)
                        }
                        if (data.seatsLeft < 1) getSeatedUser()
                    }
                }

                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false, error = response.exception) }
                }

                else -> Unit
            }
        }
    }

    /**
     * Makes no request; it copies the name and the avatars.m value from the subscription response
     * that is already loaded.
     */
    private fun getSubscriberInfo(data: UserSubscriptionResponse) {
        _uiState.update {
            it.copy(
                subscriber = SubscriberInfo(
                    name = data.subscription?.user?.fullName,
                    avatar = data.subscription?.user?.avatars?.m
                )
            )
        }
    }

    private fun getSeatedUser() {
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val response = subscriptionRepository.getSeatEligibleFollowers()
            when (response) {
                is Resource.Success -> {
                    response.data?.let { data ->
                        val seatedUser = filterSeatedCaregiver(data)
                        _uiState.update {
                            it.copy(
                                seatedUser = seatedUser,
                                loading = false,
                                error = null
                            )
                        }
                    }
                }

                is Resource.Error -> {
                    _uiState.update { it.copy(loading = false, error = response.exception) }
                }

                else -> Unit
            }
        }
    }

    /**
     * Scans the list in order for the first entry with seatGivenBy equal to the current user's id;
     * a null list or no match returns null.
     */
    private fun filterSeatedCaregiver(list: List<Caregivers>?): Caregiver? {
        var user: Caregiver? = null
        list?.let {
            for (item in list) {
                if (item.seatGivenBy == _user.value?.userId) {
                    // A matching entry with null avatars yields null, but the loop still stops at
                    // it.
                    item.user.avatars?.let {
                        user = Caregiver(
                            id = item.user.userId,
                            avatar = it,
                            fullName = item.user.fullName,
                            emailAddress = item.user.emailAddress,
                        )
                    }
                    // Stops at the first match, so any later entries given by the same user are
                    // ignored.
                    break
                }
            }
        }
        return user
    }

    companion object {
        /**
         * The key that subscriptionStatus is read from in saved state.
         */
        const val SUBSCRIPTION_STATUS_ARGUMENT = "subscriptionStatus"
        /**
         * Compared with the legacy subscription product's name to choose PREMIUM_LIFETIME.
         */
        const val PREMIUM_LIFETIME = "lifetime"
    }
}
