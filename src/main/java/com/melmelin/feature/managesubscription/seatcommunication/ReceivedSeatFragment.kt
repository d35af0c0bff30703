/*
 * Shows a bottom sheet telling the user that someone else has shared their subscription with them.
 * On view creation it wires both dismiss buttons, sets fixed texts and records a screen-view
 * event. It then collects the view model's state while the view is at least started, loading both
 * avatars and the sharer's name each time a state arrives. The binding comes from
 * createViewBinding and all three setup steps read it.
 */
package com.melmelin.feature.managesubscription.seatcommunication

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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReceivedSeatFragment : Hilt_ReceivedSeatFragment<BottomSheetSeatCommunicationBinding>() {

    @Inject
    lateinit var analytics: Analytics

    internal val viewModel: SeatChangeViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BottomSheetSeatCommunicationBinding {
        return BottomSheetSeatCommunicationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initUi()
        subscribeUi()
    }

    private fun initUi() {
        // The cast assumes this fragment is always shown as a BottomSheetDialog; any other dialog
        // type would throw ClassCastException here.
        setupFullHeight(dialog as BottomSheetDialog)
        // The flag is written into the shared params map before tracking, so this screen's view
        // event reports it as false.
        leanplumParams["isMelmelinPlus"] = false
        analytics.trackScreenView(
            EventCategory.MANAGE_SUBSCRIPTION,
            ScreenEvent.VIEWED_SUBSCRIPTION_SHARED.eventName,
            leanplumParams,
            setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
        )
        binding.leftUserIcon.alpha = 1.0f
        binding.seatCommunicationTitle.text = getString(R.string.melmelin_shared_with_you)
        binding.seatCommunicationButton.text = getString(R.string.got_it)
        binding.seatBenefitsView.visibility = View.VISIBLE
    }

    private fun initListeners() {
        binding.closeButton.clickWithDebounce {
            dismiss()
        }
        binding.seatCommunicationButton.clickWithDebounce {
            dismiss()
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the latest state is applied again after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The left icon holds the sharer's avatar and the right icon holds the current
                // user's medium avatar, both circle-cropped over a default profile placeholder.
                viewModel.uiState.collect { uiState ->
                    Glide.with(requireContext())
                        .load(uiState.sharedUserAvatarUrl)
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_adult)
                        .into(binding.leftUserIcon)

                    Glide.with(requireContext())
                        .load(uiState.user?.avatars?.medium)
                        .circleCrop().placeholder(R.drawable.ic_profile_adult)
                        .into(binding.rightUserIcon)

                    // The access icon is a fixed drawable but is reloaded on every emitted state.
                    Glide.with(requireContext())
                        .load(R.drawable.ic_plus)
                        .into(binding.accessIcon)

                    binding.seatCommunicationDescription.text = getString(
                        R.string.shared_their_subscription,
                        uiState.sharedUserName
                    )
                }
            }
        }
    }
}
