/*
 * Shows one caregiver's name, email and avatar and lets the user remove that caregiver's shared
 * access after a yes/no dialog. The fragment renders what the view model emits and passes the
 * confirmed removal back to it. While the view is at least started, it collects two flows side by
 * side. The UI state redraws the caregiver, the progress bar and any error, and the
 * removal-success flow navigates to the confirmation screen.
 */
package com.melmelin.feature.managesubscription.managesubscriber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.databinding.FragmentManageSubscriberBinding
import com.melmelin.domain.model.Caregiver
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageSubscriberFragment : Hilt_ManageSubscriberFragment<FragmentManageSubscriberBinding>() {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes but not removal of
     * this fragment.
     */
    private val viewModel: ManageSubscriberViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentManageSubscriberBinding {
        // The attach flag is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentManageSubscriberBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        subscribeUi()
    }

    private fun initListeners() {
        binding.manageSubscriberRemoveSubscriberButton.clickWithDebounce {
            showRemoveConfirmationDialog()
        }

        binding.manageSubscriberToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle, so it stops below STARTED, restarts on
            // return and never touches the binding after the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until its flow
                // completes, so a second collect in the same coroutine might never start.
                launch {
                    viewModel.uiState.collect { state ->
                        // Bind the caregiver data directly
                        bindCaregiverData(state.caregiver)

                        // Handle loading state
                        binding.manageSubscriberPb.goneIfNot(state.loading)

                        // Handle error messages
                        state.error?.let { error ->
                            showMessage(error.toErrorMessage().getErrorMessageStringRes())
                        }
                    }
                }

                launch {
                    viewModel.removalSuccessFlow.collect {
                        navigate(
                            ManageSubscriberFragmentDirections
                                .manageSubscriberToManageSubConfirmation()
                        )
                    }
                }
            }
        }
    }

    /**
     * A null caregiver leaves the views unchanged, so they keep earlier values or layout defaults.
     */
    private fun bindCaregiverData(caregiver: Caregiver?) {
        if (caregiver != null) {
            binding.manageSubscriberCaregiverName.setText(caregiver.fullName)
            binding.manageSubscriberCaregiverEmail.setText(caregiver.emailAddress)

            // Load image using Glide
            Glide.with(requireContext())
                .load(caregiver.avatar.large)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_adult)
                .into(binding.manageSubscriberCaregiverAvatar)
        }
    }

    /**
     * "No" only dismisses the dialog. The result of "Yes" comes back through the flows collected
     * in subscribeUi, not through this dialog.
     */
    private fun showRemoveConfirmationDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.manage_subscription_remove_dialog_title)
            .setMessage(R.string.manage_subscription_remove_dialog_message)
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                viewModel.removeSharedAccess()
            }
            .show()
    }
}
