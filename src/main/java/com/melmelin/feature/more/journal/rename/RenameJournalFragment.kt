/*
 * Runs a full-height bottom-sheet dialog for renaming a journal, driven by RenameJournalViewModel.
 * While the view is at least STARTED, UI state is collected twice: one collector fills the name
 * field, the other drives the save button, error messages, progress bar and closing. Typed text
 * goes back to the view model for validation, and saving sends the field's current text.
 */
package com.melmelin.feature.more.journal.rename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.databinding.FragmentRenameJournalBinding
import com.melmelin.extension.afterTextChanges
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class RenameJournalFragment : Hilt_RenameJournalFragment<FragmentRenameJournalBinding>() {

  private val viewModel: RenameJournalViewModel by viewModels()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRenameJournalBinding =
    FragmentRenameJournalBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cast throws unless this fragment is shown as a BottomSheetDialog.
    setupFullHeight(dialog as BottomSheetDialog)

    subscribeUi()
    setUpListeners()
  }

  private fun subscribeUi() {
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // This runs in its own child coroutine because the collect below never returns. Only a
        // changed oldName rewrites the field, so later state emissions do not overwrite what the
        // user typed.
        launch {
          viewModel.getUiState()
            .map { it.oldName }
            .distinctUntilChanged()
            .collect {
              binding.journalNameInput.setText(it)
            }
        }

        // Every emission reapplies the button, error, close and progress state.
        viewModel.getUiState().collect { uiState ->
          binding.saveButton.isEnabled = uiState.nameValidation

          uiState.error?.let {
            showMessage(
              it.toErrorMessage().getErrorMessageStringRes(),
            )
          }

          if (uiState.close) {
            dismiss()
          }

          binding.progressBar.goneIfNot(uiState.loading)
        }
      }
    }
  }

  private fun setUpListeners() {
    binding.journalNameInput.afterTextChanges()
      .debounce(350)
      .drop(1)
      .onEach {
        viewModel.validateName(it.toString())
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    binding.saveButton.clickWithDebounce {
      // The field is read at click time, so the saved name can differ from the last validated one.
      viewModel.renameJournal(
        newName = binding.journalNameInput.text.toString(),
      )
    }

    binding.renameJournalToolbar.setNavigationOnClickListener {
      dismiss()
    }
  }
}
