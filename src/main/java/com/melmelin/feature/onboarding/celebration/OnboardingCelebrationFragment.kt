/*
 * Shows a bottom sheet after onboarding and leaves onboarding from it. Both buttons and cancelling
 * the sheet lead to one exit path. That path logs two sign-up events, one to AppsFlyer and one to
 * Google Analytics, then starts MainActivity and finishes the current activity.
 */
package com.melmelin.feature.onboarding.celebration

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.MainActivity
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentCelebrationOnboardingBinding
import com.melmelin.extension.clickWithDebounce

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OnboardingCelebrationFragment : Hilt_OnboardingCelebrationFragment<FragmentCelebrationOnboardingBinding>() {

    /**
     * Hilt sets this before onViewCreated runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCelebrationOnboardingBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws ClassCastException if the dialog is not a BottomSheetDialog.
        setupFullHeight(dialog as BottomSheetDialog)
        initListeners()
    }

    /**
     * Cancelling the sheet also takes the exit path, so the user never stays on this screen once
     * it closes.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        navigateToFeed()
    }

    private fun initListeners() {
        binding.closeButton.clickWithDebounce {
            navigateToFeed()
        }
        binding.letsGoButton.clickWithDebounce {
            navigateToFeed()
        }
    }

    /**
     * Both events are logged before the activity switch, so they are sent on every path that
     * leaves this screen.
     */
    private fun navigateToFeed() {
        analytics.logEvent(
            category = EventCategory.SIGN_UP_OR_LOG_IN,
            name = ActionEvent.AF_REGISTRATION.eventName,
            params = null,
            provider = setOf(AnalyticsProvider.APPSFLYER)
        )
        analytics.logEvent(
            category = EventCategory.SIGN_UP_OR_LOG_IN,
            name = ActionEvent.REGISTERED_ACTIVATED_USER.eventName,
            params = null,
            provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS)
        )
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        // Finishing the host activity removes the onboarding activity from the back stack.
        requireActivity().finish()
    }
}
