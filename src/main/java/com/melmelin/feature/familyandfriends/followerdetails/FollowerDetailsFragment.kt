/*
 * Shows one journal follower or invitee in a full-height bottom sheet, where the user can change
 * their relationship and permission switches, save the changes, or remove the person. The person
 * comes from the navigation argument and fills the views once. After that, listeners build an
 * UpdateFollowerPayload and pass it to the view model, choosing the invitee or follower call by
 * isInvitee. The view model's flows are collected while the view is started to show progress and
 * errors and to pop back once an update or removal succeeds. initViews fills the views before it
 * attaches listeners and collectors.
 */
package com.melmelin.feature.familyandfriends.followerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.R
import com.melmelin.data.network.payload.UpdateFollowerPayload
import com.melmelin.databinding.FragmentFollowerDetailsBinding
import com.melmelin.domain.enums.RelationshipType
import com.melmelin.domain.model.FollowerDisplayItem
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FollowerDetailsFragment : Hilt_FollowerDetailsFragment<FragmentFollowerDetailsBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFollowerDetailsBinding =
        FragmentFollowerDetailsBinding.inflate(inflater, container, false)

    /**
     * Scoped to this fragment; its uiState, isJournalOwner and isAtLeastCoho flows drive the
     * screen in subscribeUi.
     */
    val viewModel: FollowerDetailsViewModel by viewModels()

    /**
     * Holds the FollowerDisplayItem that every other method reads; nothing else is taken from the
     * arguments.
     */
    private val args: FollowerDetailsFragmentArgs by navArgs()

    // Unchecking any single permission also clears full access.
    private val toggleUncheckListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Checking a single permission never turns full access back on. Unchecking full
                // access here triggers its own listener with false, which changes nothing, so the
                // other switches keep their state.
                binding.efFullAccessMs.isChecked = false
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires this fragment to be shown as a BottomSheetDialog; a null dialog or
        // another dialog type throws here.
        setupFullHeight(dialog as BottomSheetDialog)
        initViews()
    }

    private fun initViews() {
        val follower = args.follower
        binding.run {
            efTitleTv.text = follower.displayName
            efNameTv.text = follower.displayName
            Glide.with(requireContext())
                .load(follower.displayImg)
                .placeholder(R.drawable.ic_profile_adult)
                .into(efPhotoIv)
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_text_item_layout,
                resources.getStringArray(R.array.contact_relationship)
            ).also { efRelationAct.setAdapter(it) }
            // Passing false sets the label without filtering the adapter, so the dropdown list
            // does not pop open when the screen loads.
            efRelationAct.setText(follower.relationshipLabel, false)
            // Full access is derived, not stored on its own. For example, with coOwner false,
            // addEntries true, viewMilestones true and editMilestones false, the result is false
            // and each switch shows its own flag.
            val fullAccess = follower.coOwner || (follower.addEntries && follower.viewMilestones && follower.editMilestones)
            // These checks run before initListeners attaches any listener, so they do not cascade
            // into the full-access logic.
            efFullAccessMs.isChecked = fullAccess
            if (fullAccess) {
                efAddEntriesMs.isChecked = true
                efAddMilestonesMs.isChecked = true
                efViewMilestonesMs.isChecked = true
            } else {
                efAddEntriesMs.isChecked = follower.addEntries
                efAddMilestonesMs.isChecked = follower.editMilestones
                efViewMilestonesMs.isChecked = follower.viewMilestones
            }
        }

        initListeners(follower)
        subscribeUi(follower)
    }

    private fun initListeners(item: FollowerDisplayItem) {
        binding.run {
            efBackIv.clickWithDebounce { findNavController().popBackStack() }
            efRemoveTv.clickWithDebounce { showConfirmationDialog(item) }
            efConfirmIv.clickWithDebounce {
                // An empty relationship field makes confirm do nothing, and no message is shown.
                if (efRelationAct.text.isNotEmpty()) {
                    // viewEntries is always sent as true. The relationship label is turned into
                    // the enum name through RelationshipType.matchFromString.
                    val payload = UpdateFollowerPayload(
                        addEntries = efAddEntriesMs.isChecked,
                        viewEntries = true,
                        viewMilestones = efViewMilestonesMs.isChecked,
                        editMilestones = efAddMilestonesMs.isChecked,
                        coOwner = efFullAccessMs.isChecked,
                        relationship = RelationshipType
                            .matchFromString(efRelationAct.text.toString())
                            .name
                    )
                    if (item.isInvitee) {
                        viewModel.updateInvitee(item.journalId, item.id, payload)
                    } else {
                        viewModel.updateFollower(item.journalId, item.id, payload)
                    }
                }
            }
            // Checking full access switches on all three permissions. Those changes reach
            // toggleUncheckListener with true, which leaves full access as it is. Unchecking full
            // access directly leaves the permissions untouched.
            efFullAccessMs.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    efAddEntriesMs.isChecked = true
                    efAddMilestonesMs.isChecked = true
                    efViewMilestonesMs.isChecked = true
                }
            }
            efAddEntriesMs.setOnCheckedChangeListener(toggleUncheckListener)
            efAddMilestonesMs.setOnCheckedChangeListener(toggleUncheckListener)
            efViewMilestonesMs.setOnCheckedChangeListener(toggleUncheckListener)
        }
    }

    private fun subscribeUi(item: FollowerDisplayItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            // Each flow gets its own launch because collect suspends until cancelled.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        binding.efProgress.goneIfNot(it.loading)
                        // An error is shown for every emitted state whose error is non-null.
                        it.error?.let { t -> showError(t.toErrorMessage().getErrorMessageStringRes()) }
                        if (it.updateSuccessful) {
                            showMessage(R.string.follower_updated)
                            findNavController().popBackStack()
                        }
                        if (it.removalSuccessful) {
                            showMessage(R.string.follower_removed)
                            findNavController().popBackStack()
                        }
                    }
                }
                launch {
                    viewModel.isJournalOwner.collect {
                        // The remove action is hidden when isJournalOwner emits true.
                        binding.efRemoveTv.visibility = if (it) View.GONE else View.VISIBLE
                    }
                }
                launch {
                    viewModel.isAtLeastCoho.collect {
                        // Invitees can always be saved, while a follower can be saved only when
                        // isAtLeastCoho is true. Setting isClickable after the click listener
                        // keeps this value in force.
                        binding.efConfirmIv.isClickable = item.isInvitee || it
                    }
                }
            }
        }
    }

    private fun showConfirmationDialog(item: FollowerDisplayItem) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.remove_this_person_header))
            .setMessage(getString(R.string.no_longer_have_access_to_your_journal, item.displayName))
            .setPositiveButton(getString(R.string.remove)) { dialog, _ ->
                if (item.isInvitee) {
                    // Removal passes only the person's id, while updates also pass journalId.
                    viewModel.removeInvitee(item.id)
                } else {
                    viewModel.removeFollower(item.id)
                }
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.keep_person)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
