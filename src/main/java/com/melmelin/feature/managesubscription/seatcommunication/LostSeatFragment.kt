/*
 * Shows a full-height bottom sheet telling the user they no longer have shared subscription
 * access. When the view is created, it wires the close and paywall buttons, sends one screen-view
 * event to two analytics providers, and then collects the view model's UI state while the fragment
 * is started. Each state fills in both avatars and the sharing user's name.
 */
package com.melmelin.feature.managesubscription.seatcommunication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.BottomSheetSeatCommunicationBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.feature.paywall.PaywallActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class LostSeatFragment :
    Hilt_LostSeatFragment<BottomSheetSeatCommunicationBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = BottomSheetSeatCommunicationBinding.inflate(inflater, container, false)

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: SeatChangeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initUi()
        subscribeUi()
    }

    private fun initUi() {
        // The cast throws if the dialog is null or is not a BottomSheetDialog, so this fragment
        // only works when shown as a bottom sheet dialog.
        setupFullHeight(dialog as BottomSheetDialog)

        // Writes the flag into the params map inherited from the base class before that map goes
        // out with the screen-view event below.
        leanplumParams["isMelmelinPlus"] = false
        analytics.trackScreenView(
            category = EventCategory.MANAGE_SUBSCRIPTION,
            name = ScreenEvent.SHARED_SUBSCRIPTION_REMOVED.eventName,
            params = leanplumParams,
            provider = setOf(
                AnalyticsProvider.LEANPLUM,
                AnalyticsProvider.GOOGLE_ANALYTICS
            )
        )
    }

    private fun initListeners() {
        binding.closeButton.clickWithDebounce {
            dismiss()
        }
        binding.seatCommunicationButton.clickWithDebounce {
            // Opens the paywall on top of the sheet without dismissing it, so the sheet is still
            // there when the user comes back.
            startActivity(Intent(requireContext(), PaywallActivity::class.java))
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the fragment's lifecycle, not the view's, so collection stops below STARTED and
            // restarts from the latest state when the fragment starts again.
            this@LostSeatFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    with(binding) {
                        Glide.with(requireContext()).load(state.sharedUserAvatarUrl).circleCrop()
                            .placeholder(R.drawable.ic_profile_adult).into(leftUserIcon)
                        // Safe calls let a missing user or avatar set reach load as null instead
                        // of throwing.
                        Glide.with(requireContext()).load(state.user?.avatars?.medium).circleCrop()
                            .placeholder(R.drawable.ic_profile_adult).into(rightUserIcon)
                        // The shared user's name is inserted as the format argument of the
                        // resource string.
                        seatCommunicationDescription.text =
                            getString(
                                R.string.you_no_longer_have_shared_access,
                                state.sharedUserName
                            )
                    }
                }
            }
        }
    }
}
