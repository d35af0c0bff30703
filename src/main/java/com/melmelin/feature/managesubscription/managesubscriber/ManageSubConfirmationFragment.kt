/*
 * Confirmation screen that reports a screen view when attached and sends the user back to the
 * manage-subscription screen when dismissed. In onAttach it sets a flag in leanplumParams and
 * tracks the SUBSCRIPTION_REMOVED screen event to two analytics providers. The done button and the
 * close icon both lead to onClosingScreen. That method navigates with the generated directions
 * class and clears the back stack down to the manage-subscription destination.
 */
package com.melmelin.feature.managesubscription.managesubscriber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentManageSubscriptionConfirmationBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.util.SubscriptionStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ManageSubConfirmationFragment :
    Hilt_ManageSubConfirmationFragment<FragmentManageSubscriptionConfirmationBinding>() {

    /**
     * Filled by Hilt field injection, so it is only usable from super.onAttach onward.
     */
    @Inject
    lateinit var analytics: Analytics

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentManageSubscriptionConfirmationBinding {
        return FragmentManageSubscriptionConfirmationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()

    }

    private fun initListeners() {
        // Both controls share one exit path, so changing the return destination happens in a
        // single place.
        binding.manageSubscriberDoneButton.clickWithDebounce {
            onClosingScreen()
        }

        binding.manageSubscriptionCloseIv.clickWithDebounce {
            onClosingScreen()
        }
    }

    /**
     * The inclusive popUpTo also removes the existing manage_subscription entry, so the navigation
     * opens a fresh copy with the new status argument instead of stacking a second one.
     */
    private fun onClosingScreen() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.manage_subscription, true)
            .build()
        // Status is always MELMELIN_PLUS here, whatever state the flow started from.
        navigate(
           ManageSubConfirmationFragmentDirections.manageSubConfirmationToManageSubscription(SubscriptionStatus.MELMELIN_PLUS),
           navOptions)
    }

    override fun onAttach(context: Context) {
        // This call must come first, because the generated Hilt base class injects fields here and
        // analytics would throw as uninitialized before it.
        super.onAttach(context)
        // The flag is set before tracking so the screen-view event carries it.
        leanplumParams["isMelmelinPlus"] = true

         analytics.trackScreenView(
           EventCategory.MANAGE_SUBSCRIPTION,
           ScreenEvent.SUBSCRIPTION_REMOVED.eventName,
           leanplumParams,
           setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
        )
    }
}
