/*
 * Lists the debug users held by the view model and lets a tester log in as one of them after
 * confirming in a dialog. The view model's uiState supplies the list items and the loading flag,
 * and switchIntoUser is called only from the dialog's confirm button. When the view model signals
 * a successful support login on supportLoginSuccess, MainActivity is restarted in a fresh task.
 */
package com.melmelin.feature.more.debug.debuguser

import android.content.Intent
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
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.databinding.FragmentDebugUserBinding
import com.melmelin.domain.model.OneTimeToken
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class DebugUserFragment : Hilt_DebugUserFragment<FragmentDebugUserBinding>() {

    val viewModel: DebugUserViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDebugUserBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // A tap on a row never switches user directly; it only opens the confirmation dialog for
        // that row's token.
        val adapter = DebugUserAdapter {
            showConfirmationDialog(it)
        }
        binding.debugUserRecycler.adapter = adapter

        setupListeners()
        subscribeUi(adapter)
    }

    private fun setupListeners() {
        binding.debugUserToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun subscribeUi(adapter: DebugUserAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED and are relaunched after
            // each stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow runs, so the two collectors need
                // separate launches or the second would never start.
                launch {
                    viewModel.uiState.collect {
                        adapter.submitList(it.items)
                        binding.debugUserLoader.progressBar.goneIfNot(it.loading)
                    }
                }

                launch {
                    viewModel.supportLoginSuccess.collect {
                        Intent(
                            requireActivity(),
                            MainActivity::class.java
                        ).run {
                            // CLEAR_TASK with NEW_TASK removes every activity in the current task,
                            // so Back cannot return to screens from before the switch.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            requireActivity().startActivity(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * The message names the token's user by email address; Cancel only dismisses the dialog.
     */
    private fun showConfirmationDialog(token: OneTimeToken) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.confirm_login_as_user_dialog_title)
            .setMessage(
                resources.getString(
                    R.string.confirm_login_as_user_dialog_message,
                    token.user.emailAddress
                )
            )
            .setPositiveButton(R.string.confirm) { _, _ ->
                viewModel.switchIntoUser(token)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
            }
            .show()
    }
}
