/*
 * Reads a subscription type from saved state and turns the remote product JSON into the list of
 * benefits shown on screen. Creating the view model starts collecting the saved-state flow. Each
 * non-null type makes it read the products string, add a built-in benefits array when the string
 * has none, and parse it with Moshi. Premium types then lose their shared-subscription entries,
 * and the result is written into the single state flow the screen observes.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.domain.model.Benefit
import com.melmelin.domain.model.LPPaywallProduct
import com.melmelin.util.SubscriptionType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubscriptionBenefitsViewModel @Inject constructor(
    private val serializer: Serializer,
    private val savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * The state holds only the benefits list, and each emission replaces it through copy.
     */
    private val _uiState = MutableStateFlow(SubscriptionBenefitsViewState())
    val uiState: StateFlow<SubscriptionBenefitsViewState> = _uiState.asStateFlow()

    init {
        getBenefits()
    }

    private fun getBenefits() {
        viewModelScope.launch {
            // The flow emits the current value first and then each later change, so the list is
            // parsed again for every new type for as long as viewModelScope lives. A null value
            // emits nothing.
            savedState.getStateFlow(SUBSCRIPTION_BENEFITS_ARGUMENT, null as SubscriptionType?)
                .collect { subscriptionType ->
                    subscriptionType?.let { subscriptionType ->
                        var products = LeanplumVariables.products
                        // This is a plain substring test on the whole string, so the word
                        // appearing anywhere in it, even inside a title, skips the splice.
                        val benefitsPresent = products.contains(BENEFITS)
                        // The splice expects the string to end with its closing brace. For
                        // example, '{"a":1}' becomes '{"a":1' plus the local fragment, which ends
                        // with '}', giving one object with a benefits array.
                        if (!benefitsPresent) {
                            // Drop the closing brace and append the local benefits list
                            products = products.substring(
                                startIndex = 0,
                                endIndex = products.length - 1
                            ) + LEANPLUM_LOCAL_BENEFITS
                        }

                        // If the parse returns null, the screen gets an empty list.
                        val adapter = serializer.moshi.adapter(LPPaywallProduct::class.java)
                        _uiState.update {
                            it.copy(
                                benefits = filterBenefitsForPremium(
                                    subscriptionType = subscriptionType,
                                    originalList = adapter.fromJson(products)?.benefits ?: listOf()
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * For PREMIUM and PREMIUM_LIFETIME, removes any benefit whose title contains "shared
     * subscription", ignoring case. With the local list, that leaves four of the five entries. Any
     * other type keeps the list unchanged.
     */
    private fun filterBenefitsForPremium(
        subscriptionType: SubscriptionType,
        originalList: List<Benefit>,
    ): List<Benefit> {
        return if (subscriptionType == SubscriptionType.PREMIUM || subscriptionType == SubscriptionType.PREMIUM_LIFETIME) {
            originalList.filterNot { it.title.contains(SHARED_SUBSCRIPTION_TITLE, true) }
        } else {
            originalList
        }
    }

    companion object {
        const val BENEFITS = "benefits"
        const val SHARED_SUBSCRIPTION_TITLE = "shared subscription"
        const val SUBSCRIPTION_BENEFITS_ARGUMENT = "subscriptionType"

        /**
         * Starts with a comma and ends with a brace so it can replace the closing brace of an
         * existing JSON object.
         */
        const val LEANPLUM_LOCAL_BENEFITS = """,
"benefits" : [
    {
        "title" : "Unlimited photo + video uploads",
        "description" : "Unlimited uploads of both photos and video"
    },
    {
        "title" : "Ad free experience",
        "description" : "An ad-free experience across the Melmelin app and website"
    },
    {
        "title" : "2TB of storage",
        "description" : "We'll store all your photos, videos, comments, and milestones on our safe and secure servers"
    },
    {
        "title" : "Shared subscription",
        "description" : "Share your subscription with those close to you that help care for your family"
    },
    {
        "title" : "Free shipping on all Photobooks",
        "description" : "Order photobooks of your Melmelin memories and receive free shipping on all orders (within the US)"
    }
  ]
}"""
    }
}
