/*
 * Shows a bottom sheet inviting the user to share a subscription seat, filling its avatars and
 * texts from fixed resources and closing it from the close button or the "maybe later" text. The
 * view model's uiState flow is collected only while the view is at least started. A non-null error
 * in it becomes an error message, and a non-null hasFollowers decides what the main button does.
 * With followers, the button navigates to the share-subscription screen and dismisses the sheet;
 * without them, it only shows a toast.
 */
package com.melmelin.feature.managesubscription.seatcommunication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.BaseBottomSheetFragment
import com.melmelin.databinding.BottomSheetSeatCommunicationBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import com.melmelin.util.showErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShareSeatFragment : Hilt_ShareSeatFragment<BottomSheetSeatCommunicationBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the state survives the view being recreated but
     * not the fragment being destroyed.
     */
    private val viewModel: ShareSeatViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetSeatCommunicationBinding {
        // attachToParent is false because the fragment adds the returned root view itself.
        return BottomSheetSeatCommunicationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initUi()
        subscribeUi()
    }

    private fun initUi() {
        // The cast requires the hosting dialog to be a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        setupFullHeight(dialog as BottomSheetDialog)
        // Both avatars are cropped to circles and show the profile placeholder until loaded.
        Glide.with(requireContext())
            .load(R.drawable.sample_user_avatar)
            .circleCrop()
            .placeholder(R.drawable.ic_profile_adult)
            .into(binding.leftUserIcon)
        Glide.with(requireContext())
            .load(R.drawable.sample_sharing_avatar)
            .circleCrop()
            .placeholder(R.drawable.ic_profile_adult)
            .into(binding.rightUserIcon)
        Glide.with(requireContext())
            .load(R.drawable.ic_plus)
            .into(binding.accessIcon)
        binding.leftUserIcon.alpha = 1f
        binding.seatCommunicationTitle.text = getString(R.string.now_you_can_share)
        binding.seatCommunicationDescription.text = getString(R.string.share_your_subscription_description)
        binding.seatCommunicationButton.text = getString(R.string.label_share_subscription)
        binding.seatBenefitsView.isVisible = true
        binding.maybeLaterText.isVisible = true
    }

    private fun initListeners() {
        binding.closeButton.clickWithDebounce {
            dismiss()
        }
        binding.maybeLaterText.clickWithDebounce {
            dismiss()
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so an error that the flow
            // delivers again after a restart is shown again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    uiState.error?.let { error ->
                        requireActivity().showErrorMessage(error.toErrorMessage().getErrorMessageStringRes())
                    }
                    // While hasFollowers is null, this code attaches no click handler, so the main
                    // button gets its action only once the view model reports a value. Each later
                    // non-null value attaches the handler again with that value.
                    uiState.hasFollowers?.let { hasFollowers ->
                        binding.seatCommunicationButton.clickWithDebounce {
                            if (hasFollowers) {
                                navigate(
                                    ShareSeatFragmentDirections.shareSeatToShareSubscription()
                                )
                                // Dismissing right after navigating closes the sheet as the
                                // share-subscription screen opens.
                                dismiss()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Invite followers clicked",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }
                }
            }
        }
    }
}
