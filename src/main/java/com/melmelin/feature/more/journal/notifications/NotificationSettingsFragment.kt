/*
 * Shows three notification-frequency settings, for new events, emotions and comments, each as a
 * label that opens a single-choice dialog. subscribeUi collects the view model's uiState while the
 * view is at least STARTED. On each emission it writes each preference's display string, using a
 * fallback when the preference is null, and rebinds the click handlers with the current values. A
 * dialog choice is turned back into its enum value and passed to the matching view model update
 * method. The labels change only when uiState emits again.
 */
package com.melmelin.feature.more.journal.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent
import com.melmelin.databinding.FragmentNotificationSettingsBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationSettingsFragment :
    Hilt_NotificationSettingsFragment<FragmentNotificationSettingsBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the dialogs and the collector share one
     * instance.
     */
    val viewModel: NotificationSettingsViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationSettingsBinding {
        return FragmentNotificationSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profileSettingsToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        subscribeUi()
    }

    /**
     * Items come from values() in declaration order, so a row's index equals the enum ordinal;
     * that is why ordinal selects the checked row. A null selection checks index 1, the second
     * value. The tapped string is mapped back with fromString, and if that yields null no update
     * is sent.
     */
    fun showEventChoiceDialog(selectedItem: EmailFrequencyOnNewEvent?) {
        val timesArray =
            EmailFrequencyOnNewEvent.values().map { item -> EmailFrequencyOnNewEvent.fromEmailFrequencyOnNewEvent(item) }.toTypedArray()
        MaterialAlertDialogBuilder(requireContext()).setSingleChoiceItems(
            timesArray,
            if (selectedItem == null) 1 else selectedItem.ordinal
        ) { dialog, which ->
            dialog.dismiss()
            EmailFrequencyOnNewEvent.fromString(timesArray[which])?.let {
                viewModel.updateNewEventNotifications(it)
            }
        }.setCancelable(true).create().show()
    }

    /**
     * Follows the same index-equals-ordinal rule as the event dialog and sends the choice to
     * updateNewEmotionsNotifications.
     */
    fun showEmotionChoiceDialog(selectedItem: EmailFrequencyOnNewEmotion?) {
        val timesArray =
            EmailFrequencyOnNewEmotion.values().map { item -> EmailFrequencyOnNewEmotion.fromEmailFrequencyOnNewEmotion(item) }.toTypedArray()
        MaterialAlertDialogBuilder(requireContext()).setSingleChoiceItems(
            timesArray,
            if (selectedItem == null) 1 else selectedItem.ordinal
        ) { dialog, which ->
            dialog.dismiss()
            EmailFrequencyOnNewEmotion.fromString(timesArray[which])?.let {
                viewModel.updateNewEmotionsNotifications(it)
            }
        }.setCancelable(true).create().show()
    }

    /**
     * Follows the same index-equals-ordinal rule as the event dialog and sends the choice to
     * updateNewCommentNotifications.
     */
    fun showCommentChoiceDialog(selectedItem: EmailFrequencyOnNewComment?) {
        val timesArray =
            EmailFrequencyOnNewComment.values().map { item -> EmailFrequencyOnNewComment.fromEmailFrequencyOnNewComment(item) }.toTypedArray()
        MaterialAlertDialogBuilder(requireContext()).setSingleChoiceItems(
            timesArray,
            if (selectedItem == null) 1 else selectedItem.ordinal
        ) { dialog, which ->
            dialog.dismiss()
            EmailFrequencyOnNewComment.fromString(timesArray[which])?.let {
                viewModel.updateNewCommentNotifications(it)
            }
        }.setCancelable(true).create().show()
    }

    private fun subscribeUi() {
        // repeatOnLifecycle on the view's lifecycle stops collecting when the view drops below
        // STARTED and restarts when it returns, so binding is only used while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Null preferences fall back to PUSH for comments and emotions and to IMMEDIATE
                // for events. The same fallback is shown in the label and passed to the dialog as
                // its selection, so the dialogs' null-to-index-1 branch is never taken from here.
                viewModel.uiState.collect { uiModel ->

                    val emailFrequencyOnNewComment = uiModel.newCommentsPreference
                        ?: EmailFrequencyOnNewComment.PUSH

                    val emailFrequencyOnNewEmotion = uiModel.newEmotionsPreference
                        ?: EmailFrequencyOnNewEmotion.PUSH

                    val emailFrequencyOnNewEvent = uiModel.newEventsPreference
                        ?: EmailFrequencyOnNewEvent.IMMEDIATE

                    binding.notificationsSettingsNewCommentsTime.text =
                        EmailFrequencyOnNewComment.fromEmailFrequencyOnNewComment(emailFrequencyOnNewComment)
                    binding.notificationsSettingsNewEmotionsTime.text =
                        EmailFrequencyOnNewEmotion.fromEmailFrequencyOnNewEmotion(emailFrequencyOnNewEmotion)
                    binding.notificationsSettingsNewEventsTime.text =
                        EmailFrequencyOnNewEvent.fromEmailFrequencyOnNewEvent(emailFrequencyOnNewEvent)

                    // Listeners are set again on every emission so each one captures the latest
                    // value; otherwise a dialog would preselect a stale choice.
                    binding.notificationsSettingsNewEvents.clickWithDebounce {
                        showEventChoiceDialog(emailFrequencyOnNewEvent)
                    }
                    binding.notificationsNewEmotions.clickWithDebounce {
                        showEmotionChoiceDialog(emailFrequencyOnNewEmotion)
                    }
                    binding.notificationsNewComments.clickWithDebounce {
                        showCommentChoiceDialog(emailFrequencyOnNewComment)
                    }

                    binding.progressBar.goneIfNot(uiModel.loading)
                }
            }
        }
    }
}
