/*
 * Shows a bottom-sheet dialog where the user types a journal name and presses next, which asks the
 * view model to create that journal. While started, the fragment watches the view model's UI state
 * and closes itself when the dismiss flag is set or an error arrives, showing the error's message
 * first. Setup runs in order: dialog sizing, then click listeners, then state collection.
 */
package com.melmelin.feature.memory.newjournal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.databinding.FragmentNewJournalBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewJournalFragment : Hilt_NewJournalFragment<FragmentNewJournalBinding>() {

    private val viewModel: NewJournalViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNewJournalBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the hosting dialog to be a BottomSheetDialog and throws otherwise.
        setupFullHeight(dialog as BottomSheetDialog)
        setupListeners()
        subscribeUi()
    }

    private fun setupListeners() {
        binding.closeButton.clickWithDebounce { dismiss() }
        // The text is passed unchanged, even when empty; the fragment itself does no trimming or
        // checking.
        binding.nextButton.clickWithDebounce { viewModel.createNewJournal(binding.journalNameInput.text.toString()) }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so dismiss only runs
            // while the view is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { newJournalUiState ->
                        if (newJournalUiState.dismissFlag) {
                            dismiss()
                        }
                        // The throwable is mapped to a string resource for the message before the
                        // dialog closes.
                        newJournalUiState.error?.let {
                            showMessage(it.toErrorMessage().getErrorMessageStringRes())
                            dismiss()
                        }
                    }
                }
            }
        }
    }

}
