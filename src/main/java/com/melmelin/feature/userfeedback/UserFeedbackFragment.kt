/*
 * Shows a bottom-sheet form that sends a Sentry user-feedback report tied to an event id held by
 * the view model. When the view is created, the sheet is sized to full height, the button
 * listeners are wired and the collection of user data is started. The name and email fields are
 * prefilled from the signed-in user's data. On submit, the input is validated and the feedback is
 * captured. The app then navigates to the submitted screen.
 */
package com.melmelin.feature.userfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.BaseBottomSheetFragment
import com.melmelin.databinding.FragmentSentryUserFeedbackBinding
import com.melmelin.domain.model.User
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.isNotValidEmail
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import io.sentry.UserFeedback
import io.sentry.protocol.SentryId
import kotlinx.coroutines.launch
import logcat.logcat

@AndroidEntryPoint
class UserFeedbackFragment : Hilt_UserFeedbackFragment<FragmentSentryUserFeedbackBinding>() {

    companion object {
        private const val TAG = "UserFeedbackFragment"
    }

    /**
     * Scoped to this fragment; supplies the event id that is read at submit time and the user flow
     * used for prefilling.
     */
    private val viewModel: UserFeedbackViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSentryUserFeedbackBinding {
        return FragmentSentryUserFeedbackBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFullHeight(dialog as BottomSheetDialog)
        initListeners()
        subscribeUi()
    }

    private fun initListeners() {
        // Close and cancel both pop the back stack, so nothing is sent.
        binding.closeButton.clickWithDebounce {
            findNavController().popBackStack()
        }

        binding.cancelTv.clickWithDebounce {
            findNavController().popBackStack()
        }

        // Checks run in order: empty fields first, then email format. Each failure shows a toast
        // and returns without sending.
        binding.submitBtn.clickWithDebounce {
            val name = binding.userFeedbackNameTie.text.toString()
            val email = binding.userFeedbackEmailTie.text.toString()
            val comment = binding.userFeedbackCommentTie.text.toString()

            // For example, a blank email with a filled name and comment gets the required-fields
            // toast, not the invalid-email one.
            if (name.isEmpty() || email.isEmpty() || comment.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_fill_required_fields),
                    Toast.LENGTH_SHORT
                ).show()
                return@clickWithDebounce
            }
            if (email.isNotValidEmail()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.email_invalid_message),
                    Toast.LENGTH_SHORT
                ).show()
                return@clickWithDebounce
            }
            // Feedback is only sent when an event id is present. If it is null, a generic error
            // toast shows and the form stays open.
            viewModel.eventId.value?.let { eventId ->
                val userFeedback = UserFeedback(SentryId(eventId))
                userFeedback.name = name
                userFeedback.email = email
                userFeedback.comments = comment
                logcat(TAG) { "User feedback object: $userFeedback" }
                // Captured before navigating, so the submitted screen follows the call.
                Sentry.captureUserFeedback(userFeedback)
                navigate(UserFeedbackFragmentDirections.userFeedbackToSubmitted())
            } ?: run {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun subscribeUi() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the fragment is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.userData.collect { prefillFields(it) } }
            }
        }
    }

    private fun prefillFields(user: User?) {
        // A null user leaves the fields untouched, and the comment field is never prefilled.
        if (user != null) {
            binding.userFeedbackNameTie.setText(user.fullName)
            binding.userFeedbackEmailTie.setText(user.emailAddress)
        }
    }
}
