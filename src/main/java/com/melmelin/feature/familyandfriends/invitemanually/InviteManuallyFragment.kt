/*
 * Shows a bottom-sheet form for inviting someone by first name, last name, email and relationship,
 * and sends the invite through the view model. Setup runs once the view exists: the screen view is
 * tracked, the relationship dropdown is filled and the name fields may be pre-filled from a passed
 * contact. Confirming validates the fields and builds a Contact for the view model. A collector of
 * the view model's UI state then toggles the progress indicator and, on success or error,
 * navigates away.
 */
package com.melmelin.feature.familyandfriends.invitemanually

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.DropdownTextItemLayoutBinding
import com.melmelin.databinding.FragmentInviteManuallyBinding
import com.melmelin.domain.model.Contact
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import com.melmelin.feature.familyandfriends.manualInviteFieldsValidation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteManuallyFragment : Hilt_InviteManuallyFragment<FragmentInviteManuallyBinding>() {

    private val viewModel by viewModels<InviteManuallyViewModel>()
    private val args by navArgs<InviteManuallyFragmentArgs>()

    /**
     * Card id forwarded with each invite; it stays 0 unless the arguments bundle supplies one.
     */
    private var onboardingCardId: Long = 0L

    @Inject
    lateinit var analytics: Analytics

    lateinit var itemBinding: DropdownTextItemLayoutBinding
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInviteManuallyBinding {
        itemBinding = DropdownTextItemLayoutBinding.inflate(inflater)
        return FragmentInviteManuallyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be shown as a BottomSheetDialog; any other dialog, or none, makes this
        // cast throw.
        setupFullHeight(dialog as BottomSheetDialog)

        trackScreen()
        initViews()
        initListeners()
        subscribeUi()
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            EventCategory.INVITE_FOLLOWERS,
            ScreenEvent.INVITEES_DETAILS.eventName,
            leanplumParams
        )
    }

    private fun initViews() {
        // Bundle.getLong returns 0 when the "onboardingCardId" key is absent, so the default is
        // kept in that case.
        arguments?.let { onboardingCardId = it.getLong("onboardingCardId") }

        // init relationship spinner
        val relationshipAdapter = RelationshipAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            resources.getStringArray(R.array.contact_relationship)
        )
        binding.imRelationAct.setAdapter(relationshipAdapter)

        // A contact passed in navigation arguments only pre-fills the two name fields; email and
        // relationship are still typed by hand.
        args.contact?.let {
            binding.imFirstNameTie.setText(it.firstName)
            binding.imLastNameTie.setText(it.lastName)
        }
    }

    private fun initListeners() {
        binding.apply {
            inviteToolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            imConfirmIv.clickWithDebounce {
                // Nothing is sent unless all four field values pass the shared validation.
                if (requireContext().manualInviteFieldsValidation(
                        imFirstNameTie.text.toString(),
                        imLastNameTie.text.toString(),
                        imEmailTie.text.toString(),
                        imRelationAct.text.toString(),
                    )
                ) {
                    // The progress indicator is shown at once on tap, before any loading state
                    // arrives from the view model.
                    imProgress.goneIfNot(true)

                    val contact = Contact().apply {
                        firstName = imFirstNameTie.text.toString()
                        lastName = imLastNameTie.text.toString()
                        // Built from the two fields with one space between them, so "Ana" and
                        // "Lee" give "Ana Lee".
                        fullName = "$firstName $lastName"
                        emailAddress = imEmailTie.text.toString()
                        relationship = imRelationAct.text.toString()
                    }
                    viewModel.inviteFollower(args.journalId, contact, onboardingCardId)
                }
            }
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.imProgress.goneIfNot(state.loading)
                    // After a successful invite, a caregiver invite marks the caregiver flag and
                    // moves to the share-subscription screen; any other invite just closes this
                    // sheet.
                    if (state.invitedSuccessfully) {
                        if (args.isCaregiver) {
                            viewModel.setCaregiver(true)
                            navigate(InviteManuallyFragmentDirections.inviteManuallyToShareSubscription())
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                    // An error both shows its message and closes the sheet, so the form is not
                    // left open for a retry.
                    state.error?.let {
                        showError(it.toErrorMessage().getErrorMessageStringRes())
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
