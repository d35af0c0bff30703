/*
 * Drives a password-reset screen by sending input to the view model and reflecting its state back.
 * Typed email text is debounced and handed to the view model for validation, and the button
 * submits the current text. The view model's uiState drives the field error and the button's
 * enabled state, and it carries one-off errors that are shown and then acknowledged. A separate
 * resetSuccess flow navigates back.
 */
package com.melmelin.feature.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melmelin.R
import com.melmelin.databinding.FragmentResetPasswordBinding
import com.melmelin.extension.afterTextChanges
import com.melmelin.extension.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment<FragmentResetPasswordBinding>() {

    private val viewModel: ResetPasswordViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentResetPasswordBinding {
        return FragmentResetPasswordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        subscribeUi()

    }

    private fun initListeners() {
        // Validates only after 350 ms without change, and drop(1) discards the first debounced
        // value; collection stops with the view's lifecycle scope.
        binding.resetPasswordEmail.afterTextChanges().debounce(350).drop(1)
            .onEach { viewModel.validateEmail(it.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.resetPasswordToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.resetPasswordButton.clickWithDebounce {
            hideKeyboard()
            viewModel.onResetPassword(email = binding.resetPasswordEmail.text.toString())
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED and restart each time it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        uiState.emailValid.let {
                            // A null result leaves the current error as is; true clears it and
                            // false shows the invalid-email message.
                            it?.let {
                                binding.resetPasswordEmailLayout.error =
                                    if (it) null else getString(R.string.email_invalid_message)
                            }
                        }

                        // The button stays disabled until validation reports true, including while
                        // the result is still null.
                        binding.resetPasswordButton.isEnabled = uiState.emailValid ?: false

                        uiState.error?.let {
                            showMessage(it)
                            // Acknowledged right after display so the view model can drop the
                            // error from its state.
                            viewModel.errorMessageHandled()
                        }
                    }
                }
                launch {
                    // Each emission pops this screen off the back stack.
                    viewModel.resetSuccess.collect {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
