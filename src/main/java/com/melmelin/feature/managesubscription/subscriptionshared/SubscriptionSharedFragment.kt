/*
 * Shows the confirmation screen after a subscription is shared. On view creation it records a
 * screen view, sets the title, makes the done and close controls share one exit, and collects the
 * view model's UI state to load the user and follower avatars. The exit navigates to the
 * manage-subscription screen with MELMELIN_PLUS.
 */
package com.melmelin.feature.managesubscription.subscriptionshared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentManageSubscriptionSharedBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.util.SubscriptionStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubscriptionSharedFragment : Hilt_SubscriptionSharedFragment<FragmentManageSubscriptionSharedBinding>() {

    @Inject lateinit var analytics: Analytics

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes but
     * not the fragment's removal.
     */
    private val viewModel by viewModels<SubscriptionSharedViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentManageSubscriptionSharedBinding =
        FragmentManageSubscriptionSharedBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        subscribeUi()
    }

    private fun initListeners() {
        binding.subscriptionSharedDoneButton.clickWithDebounce { onClosingScreen() }
        binding.subscriptionSharedCloseIv.clickWithDebounce { onClosingScreen() }
    }

    private fun onClosingScreen() {
        // Pops back to and including the manage_subscription entry without saving its state. A
        // fresh manage-subscription screen opens with MELMELIN_PLUS, and Back cannot return here.
        navigate(
            SubscriptionSharedFragmentDirections.subscriptionSharedToManageSubscription(SubscriptionStatus.MELMELIN_PLUS),
            NavOptions.Builder()
                .setPopUpTo(R.id.manage_subscription, true, false)
                .build()
        )
    }

    private fun initViews() {
        // The flag is set on leanplumParams before tracking, so this screen view is reported with
        // isMelmelinPlus true to both Leanplum and Google Analytics.
        leanplumParams["isMelmelinPlus"] = true
        analytics.trackScreenView(
            EventCategory.MANAGE_SUBSCRIPTION,
            ScreenEvent.SUBSCRIPTION_SHARED.eventName,
            leanplumParams,
            setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
        )
        binding.subscriptionSharedTitleText.text = getString(R.string.subscription_successfully_shared)
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it.
            // Using viewLifecycleOwner ends it when the view is destroyed, so binding is not
            // touched after that.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state reloads both avatars. A null or failing source leaves the
                // circular profile placeholder in place.
                viewModel.uiState.collect { state ->
                    Glide.with(requireContext())
                        .load(state.userAvatar)
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_adult)
                        .into(binding.userAvatar)

                    Glide.with(requireContext())
                        .load(state.followerAvatar)
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_adult)
                        .into(binding.followerAvatar)
                }
            }
        }
    }
}
