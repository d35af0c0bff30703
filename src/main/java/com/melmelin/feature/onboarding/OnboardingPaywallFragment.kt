/*
 * Shows an onboarding paywall with yearly, monthly and free plan cards, keeps the chosen plan in
 * selectedPlan, and on continue either navigates straight on or starts a Qonversion purchase.
 * onViewCreated logs the screen view, preselects yearly, wires the click listeners and then starts
 * collecting PaywallViewModel flows. Purchase outcomes are handed back to the view model, and its
 * subscriptionConfirmed and purchaseFailed flows then open the dialogs here. The success dialog,
 * the back button and the free path all end in the same navigation to the celebration screen.
 */
package com.melmelin.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentPaywallOnboardingBinding
import com.melmelin.extension.QonversionEvent
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getPxFromDp
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.onPurchase
import com.melmelin.feature.paywall.PaywallViewModel
import com.melmelin.feature.paywall.getYearlyDiscount
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingPaywallFragment :
    Hilt_OnboardingPaywallFragment<FragmentPaywallOnboardingBinding>() {
    /**
     * Plan keys held in selectedPlan and matched in onContinue; the monthly and yearly keys are
     * also written as values into leanplumParams for the purchase events.
     */
    companion object {
        const val FREE_PLAN = "free"
        const val MONTHLY_PLAN = "monthly"
        const val YEARLY_PLAN = "yearly"
    }

    @Inject
    lateinit var analytics: Analytics
    val viewModel: PaywallViewModel by viewModels()
    /**
     * Starts as yearly to match the selectYearly call in onViewCreated; each select method and the
     * back button overwrite it.
     */
    private var selectedPlan = YEARLY_PLAN

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPaywallOnboardingBinding {
        return FragmentPaywallOnboardingBinding.inflate(inflater, container, false)
    }

    /**
     * selectYearly runs before the listeners are wired, so the checkboxes and card strokes already
     * agree with the default selectedPlan when the first click arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
        selectYearly()
        initListeners()
        subscribeUI()
    }

    private fun trackScreen() {
        // The flag goes into the shared leanplumParams map, so it also travels with the later
        // logEvent calls in onContinue that pass the same map.
        leanplumParams.put("isJohoOnboarding", true)
        analytics.trackScreenView(
            EventCategory.ONBOARDING,
            ScreenEvent.SUBSCRIPTION_SCREEN_VIEW.eventName,
            leanplumParams
        )
    }

    /**
     * Each select method keeps one rule: exactly one checkbox checked, its card drawn with a 3dp
     * primary stroke, the other two with a 1dp moon stroke. The checkboxes don't uncheck each
     * other, so all three must be set on every call. selectedPlan is assigned last, after the UI
     * matches it.
     */
    private fun selectYearly() {
        binding.apply {
            yearlyCardCheckbox.isChecked = true
            monthlyCardCheckbox.isChecked = false
            freeCardCheckbox.isChecked = false
            yearlyBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            yearlyBaseCardview.strokeWidth = requireContext().getPxFromDp(3)
            monthlyBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.moon)
            monthlyBaseCardview.strokeWidth = requireContext().getPxFromDp(1)
            freeBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.moon)
            freeBaseCardview.strokeWidth = requireContext().getPxFromDp(1)
        }
        selectedPlan = YEARLY_PLAN
    }

    /**
     * Same single-selection rule as selectYearly, with the monthly card highlighted.
     */
    private fun selectMonthly() {
        binding.apply {
            yearlyCardCheckbox.isChecked = false
            monthlyCardCheckbox.isChecked = true
            freeCardCheckbox.isChecked = false
            yearlyBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.moon)
            yearlyBaseCardview.strokeWidth = requireContext().getPxFromDp(1)
            monthlyBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            monthlyBaseCardview.strokeWidth = requireContext().getPxFromDp(3)
            freeBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.moon)
            freeBaseCardview.strokeWidth = requireContext().getPxFromDp(1)
        }
        selectedPlan = MONTHLY_PLAN
    }

    /**
     * Same single-selection rule as selectYearly, with the free card highlighted.
     */
    private fun selectFree() {
        binding.apply {
            yearlyCardCheckbox.isChecked = false
            monthlyCardCheckbox.isChecked = false
            freeCardCheckbox.isChecked = true
            yearlyBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.moon)
            yearlyBaseCardview.strokeWidth = requireContext().getPxFromDp(1)
            monthlyBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.moon)
            monthlyBaseCardview.strokeWidth = requireContext().getPxFromDp(1)
            freeBaseCardview.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            freeBaseCardview.strokeWidth = requireContext().getPxFromDp(3)
        }
        selectedPlan = FREE_PLAN
    }

    /**
     * The icon turns by 180 degrees from its current rotation on every tap, so the values run 0,
     * 180, 360 and the arrow flips each time. Opening one card's details hides the other two, so
     * at most one card is expanded at a time.
     */
    private fun toggleExpandYearly() {
        binding.apply {
            yearlyCardExpandIcon.animate().
            rotation(yearlyCardExpandIcon.rotation + 180f)
                .setDuration(250).start()
            if (yearlyHiddenView.isVisible) {
                yearlyHiddenView.visibility = View.GONE
            } else {
                freeHiddenView.visibility = View.GONE
                yearlyHiddenView.visibility = View.VISIBLE
                monthlyHiddenView.visibility = View.GONE
            }
        }
    }

    /**
     * Same toggle as toggleExpandYearly for the monthly card.
     */
    private fun toggleExpandMonthly() {
        binding.apply {
            monthlyCardExpandIcon.animate().
            rotation(monthlyCardExpandIcon.rotation + 180f)
                .setDuration(250).start()
            if (monthlyHiddenView.isVisible) {
                monthlyHiddenView.visibility = View.GONE
            } else {
                freeHiddenView.visibility = View.GONE
                yearlyHiddenView.visibility = View.GONE
                monthlyHiddenView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same toggle as toggleExpandYearly for the free card.
     */
    private fun toggleExpandFree() {
        binding.apply {
            freeCardExpandIcon.animate().
            rotation(freeCardExpandIcon.rotation + 180f)
                .setDuration(250).start()
            if (freeHiddenView.isVisible) {
                freeHiddenView.visibility = View.GONE
            } else {
                freeHiddenView.visibility = View.VISIBLE
                yearlyHiddenView.visibility = View.GONE
                monthlyHiddenView.visibility = View.GONE
            }
        }
    }

    /**
     * Each card's expand row and expand icon call the same toggle, so tapping either one flips the
     * card's state once.
     */
    private fun initListeners() {
        binding.apply {
            // Going back skips the paywall and continues on the free plan
            backIv.clickWithDebounce {
                // Set before navigating so the plan state reads as free while the navigation runs.
                selectedPlan = FREE_PLAN
                navigateToCelebration()
            }
            yearlyCardCheckbox.clickWithDebounce {
                selectYearly()
            }
            yearlyCardExpand.clickWithDebounce {
                toggleExpandYearly()
            }
            yearlyCardExpandIcon.clickWithDebounce {
                toggleExpandYearly()
            }
            monthlyCardCheckbox.clickWithDebounce {
                selectMonthly()
            }
            monthlyCardExpand.clickWithDebounce {
                toggleExpandMonthly()
            }
            monthlyCardExpandIcon.clickWithDebounce {
                toggleExpandMonthly()
            }
            freeCardCheckbox.clickWithDebounce {
                selectFree()
            }
            freeCardExpand.clickWithDebounce {
                toggleExpandFree()
            }
            freeCardExpandIcon.clickWithDebounce {
                toggleExpandFree()
            }
            continueButton.clickWithDebounce {
                onContinue()
            }
        }
    }

    /**
     * repeatOnLifecycle cancels the collectors when the view drops below STARTED and restarts them
     * when it is started again. Each flow gets its own child launch because collect suspends, so
     * one collector would otherwise block the next.
     */
    private fun subscribeUI() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        // The message is shown for every emitted state whose error is non-null,
                        // not just the first time.
                        it.error?.let { showMessage(R.string.something_went_wrong) }
                        // Prices and the discount flag are filled only once products are present;
                        // until then the layout's own text stays.
                        it.products?.let { products ->
                            binding.monthlyCardPrice.text = getString(
                                R.string.paywall_monthly_text,
                                products.monthly?.prettyPrice
                            )
                            binding.yearlyCardPrice.text = getString(
                                R.string.paywall_yearly_text_simple,
                                products.yearly?.prettyPrice
                            )
                            binding.yearlyCardDiscountFlag.text =
                                "Save ${products.getYearlyDiscount()}%"
                        }
                        binding.fpoLoadingPb.goneIfNot(it.loading)
                    }
                }

                launch {
                    // The subscription-started event is sent only to AppsFlyer, and only after the
                    // view model confirms the purchase, not when the purchase flow begins.
                    viewModel.subscriptionConfirmed.collect {
                        analytics.logEvent(
                            EventCategory.ONBOARDING,
                            ActionEvent.SUBSCRIPTION_STARTED.eventName,
                            provider = setOf(AnalyticsProvider.APPSFLYER)
                        )
                        showSubscriptionDialog()
                    }
                }

                launch {
                    viewModel.purchaseFailed.collect {
                        showPurchaseFailedDialog()
                    }
                }
            }
        }
    }

    /**
     * Navigation waits for the user to tap OK, so the success message can't be skipped by an
     * automatic screen change.
     */
    private fun showSubscriptionDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Your subscription purchase was successful")
            .setPositiveButton(R.string.ok) { _, _ ->
                navigateToCelebration()
            }
            .show()
    }

    /**
     * Dismissing leaves the user on the paywall, so they can retry or pick another plan.
     */
    private fun showPurchaseFailedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.uh_oh)
            .setMessage(R.string.there_was_an_error_processing_your_purchase)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The free plan logs CONTINUE_FOR_FREE and navigates at once. Paid plans first write their key
     * under "MelmelinPlusSubscription" in leanplumParams, log PURCHASE_SUBSCRIPTION, and then
     * start a purchase with a fixed product id. Because the map is shared and never cleared here,
     * that key stays in it for any later event that passes the same map.
     */
    private fun onContinue() {
        when(selectedPlan) {
            FREE_PLAN -> {
                analytics.logEvent(
                    EventCategory.ONBOARDING,
                    ActionEvent.CONTINUE_FOR_FREE.eventName,
                    leanplumParams
                )
                navigateToCelebration()
            }
            MONTHLY_PLAN -> {
                leanplumParams.put("MelmelinPlusSubscription", MONTHLY_PLAN)
                analytics.logEvent(
                    EventCategory.ONBOARDING,
                    ActionEvent.PURCHASE_SUBSCRIPTION.eventName,
                    leanplumParams
                )
                // A coroutine is needed because startPurchaseFlow is a suspend function; it is
                // tied to the view's lifecycle.
                viewLifecycleOwner.lifecycleScope.launch {
                    startPurchaseFlow("monthly_tinybeansplus_7.99")
                }
            }
            YEARLY_PLAN -> {
                leanplumParams.put("MelmelinPlusSubscription", YEARLY_PLAN)
                analytics.logEvent(
                    EventCategory.ONBOARDING,
                    ActionEvent.PURCHASE_SUBSCRIPTION.eventName,
                    leanplumParams
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    startPurchaseFlow("yearly_tinybeansplus_74.99")
                }
            }
        }
    }

    private fun navigateToCelebration() {
        navigate(OnboardingPaywallFragmentDirections.onboardingPaywallToCelebration())
    }

    /**
     * Purchasing starts only after Qonversion returns user info. The function returns once the
     * callback is registered, and the rest of the work happens inside the callback. On success,
     * purchase events are collected in the fragment's lifecycleScope rather than the view's. A
     * success passes the product id to confirmSubscription, and a failure goes to
     * onPurchaseFailed; both come back through the flows collected in subscribeUI.
     */
    private suspend fun startPurchaseFlow(product: String) {
        Qonversion.getSharedInstance().userInfo(object : QonversionUserCallback {
            override fun onSuccess(user: QUser) {
                lifecycleScope.launch {
                    Qonversion.getSharedInstance().onPurchase(requireActivity(), product).collect {
                        when (it) {
                            is QonversionEvent.PurchaseSuccess -> {
                                viewModel.confirmSubscription(product)
                            }
                            is QonversionEvent.PurchaseFailed -> {
                                viewModel.onPurchaseFailed()
                            }
                        }
                    }
                }
            }

            // A user-info failure shows the failure dialog directly, without going through
            // purchaseFailed, and then calls setQonversionUserInfo on the view model.
            override fun onError(error: QonversionError) {
                showPurchaseFailedDialog()
                viewModel.setQonversionUserInfo()
            }
        })
    }
}
