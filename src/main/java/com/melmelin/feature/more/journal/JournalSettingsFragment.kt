/*
 * Shows the settings screen for one journal. Option rows are shown in a MoreAdapter, and a row
 * click is routed by its label text to a navigation action that carries args.journalId. The view
 * model's uiState sets the toolbar title, the footer, the list rows and which toolbar actions are
 * visible. Delete and unfollow open confirmation dialogs that call the view model, and their
 * results come back through the same state stream, which navigates up on navUpFlag or shows an
 * error. The progress bar is shared by the delete flow, slideshow loading and that state
 * collector.
 */
package com.melmelin.feature.more.journal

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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.databinding.FragmentJournalSettingsBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import com.melmelin.feature.more.adapter.MoreAdapter
import com.melmelin.feature.more.adapter.MoreClickListener
import com.melmelin.feature.more.adapter.MoreItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JournalSettingsFragment : Hilt_JournalSettingsFragment<FragmentJournalSettingsBinding>() {

    /**
     * Scoped to this fragment, so the delete and unfollow calls and the uiState collection all use
     * the same instance.
     */
    val viewModel: JournalSettingsViewModel by viewModels()
    /**
     * The journalId argument goes to each destination except the slideshow, which receives the
     * loaded entries instead.
     */
    val args: JournalSettingsFragmentArgs by navArgs()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentJournalSettingsBinding =
        FragmentJournalSettingsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.journalSettingsToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        initViews()
    }

    private fun initViews() {
        val clickListener = object : MoreClickListener {
            override fun optionItemClicked(item: MoreItem) {
                // A row only triggers navigation if its resolved label exactly matches one of
                // these literals; any other text falls into the empty else branch, and the click
                // is ignored.
                when (item.name.asString(requireContext())) {
                    "Add child" -> navigateToAddChild()
                    "Add pet" -> navigateToAddPet()
                    "Family & Friends" -> navigateToFamilyAndFriends()
                    "Notifications" -> navigateToNotifications()
                    "Slideshow" -> navigateToSlideShow()
                    else -> {}
                }
            }
        }
        val journalSettingsAdapter = MoreAdapter(clickListener)
        binding.journalSettingsRecycler.adapter = journalSettingsAdapter

        // The adapter is attached before collection starts, so the first emitted state fills a
        // list that is already on screen.
        subscribeUi(journalSettingsAdapter)

        // The safe calls mean a menu item that is not found gets no handler, and nothing fails.
        binding.journalSettingsToolbar.menu.findItem(R.id.delete_journal)
            ?.clickWithDebounce { showDeleteDialog() }
        binding.journalSettingsToolbar.menu.findItem(R.id.unfollow_journal)
            ?.clickWithDebounce { showUnfollowDialog() }
        binding.journalSettingsToolbar.menu.findItem(R.id.rename_journal)
            ?.clickWithDebounce { navigateToRename() }

    }

    private fun showDeleteDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        with(builder) {
            setTitle(R.string.delete_journal)
            setMessage(getString(R.string.delete_journal_message))
            // The progress bar stays visible until a state with navUpFlag or an error arrives.
            // Unfollow shows no progress bar.
            setPositiveButton(R.string.delete_journal) { _, _ ->
                binding.journalSettingsPb.goneIfNot(true)
                // There is no direct result here; the outcome arrives as a later uiState with
                // navUpFlag or an error.
                viewModel.deleteJournal()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            setCancelable(true)
            create().show()
        }
    }

    private fun showUnfollowDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        with(builder) {
            setTitle(R.string.unfollow_journal)
            setMessage(getString(R.string.unfollow_journal_message))
            setPositiveButton(R.string.unfollow_journal) { _, _ ->
                viewModel.unfollowJournal()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            setCancelable(true)
            create().show()
        }
    }

    private fun subscribeUi(journalSettingsAdapter: MoreAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled below that
            // state and restarted when the view returns, so the current state is applied again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.journalSettingsToolbar.title = state.journalName
                    // The footer is shown only for a primary journal, as the state reports it.
                    binding.journalSettingsFooter.goneIfNot(state.isPrimary)
                    journalSettingsAdapter.submitList(state.items)

                    // Visibility rules: with no owned journals, all three actions are hidden. A
                    // non-owner can see only unfollow, and only when canRemoveJournal allows it.
                    // An owner sees rename, and sees delete when canRemoveJournal allows it.
                    if (!state.ownsAnyJournal) {
                        binding.journalSettingsToolbar.menu.findItem(R.id.rename_journal).setVisible(false)
                        binding.journalSettingsToolbar.menu.findItem(R.id.delete_journal).setVisible(false)
                        binding.journalSettingsToolbar.menu.findItem(R.id.unfollow_journal).setVisible(false)
                    } else {
                        if (state.isJournalOwner.not()) {
                            // Not the journal owner
                            binding.journalSettingsToolbar.menu.findItem(R.id.rename_journal).setVisible(false)
                            binding.journalSettingsToolbar.menu.findItem(R.id.delete_journal).setVisible(false)
                            // first() suspends this collector until canRemoveJournal emits, so the
                            // navUpFlag and error handling below waits for that value.
                            binding.journalSettingsToolbar.menu.findItem(R.id.unfollow_journal)
                                .setVisible(viewModel.canRemoveJournal.first())
                        } else {
                            // Owner
                            binding.journalSettingsToolbar.menu.findItem(R.id.rename_journal).setVisible(true)
                            binding.journalSettingsToolbar.menu.findItem(R.id.delete_journal)
                                .setVisible(viewModel.canRemoveJournal.first())
                            binding.journalSettingsToolbar.menu.findItem(R.id.unfollow_journal).setVisible(false)
                        }
                    }

                    // This hides the progress bar shown by the delete confirmation before leaving.
                    // The error branch below also hides it.
                    if (state.navUpFlag) {
                        binding.journalSettingsPb.goneIfNot(false)
                        // The collector stops as this fragment leaves, so no later state is
                        // applied to it.
                        findNavController().navigateUp()
                    }

                    if (state.error != null) {
                        binding.journalSettingsPb.goneIfNot(false)
                        // The error is mapped to a string resource before it is shown, so the
                        // message comes from the app's own resources.
                        showMessage(state.error!!.toErrorMessage().getErrorMessageStringRes())
                    }
                }
            }
        }
    }

    private fun navigateToFamilyAndFriends() {
        navigate(
            JournalSettingsFragmentDirections.journalSettingsToFamilyAndFriends(args.journalId)
        )
    }

    private fun navigateToNotifications() {
        navigate(
            JournalSettingsFragmentDirections.journalSettingsToNotifications(args.journalId)
        )
    }

    private fun navigateToAddChild() {
        navigate(
            JournalSettingsFragmentDirections.journalSettingsToAddChild(
                args.journalId
            )
        )
    }

    private fun navigateToAddPet() {
        navigate(
            JournalSettingsFragmentDirections.journalSettingsToAddPet(
                journalId = args.journalId,
                petId = 0L,
            )
        )
    }

    private fun navigateToSlideShow() {
        // The bar is shown before the launch because loading the entries can take a while; it is
        // hidden again only after getSlideshowEntries returns.
        binding.journalSettingsPb.goneIfNot(true)
        // Suspends until the entries are loaded, so they can be passed as the
        // navigation argument.
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is tied to the view lifecycle, so if the view is destroyed before the
            // entries arrive, the navigation below never runs.
            val entries = viewModel.getSlideshowEntries()
            binding.journalSettingsPb.goneIfNot(false)
            navigate(
                JournalSettingsFragmentDirections.journalSettingsToSlideshow(entries.toTypedArray())
            )
        }
    }

    private fun navigateToRename() {
        // Rename is reached from the toolbar, not from a list row, and it passes only the journal
        // id.
        navigate(
            JournalSettingsFragmentDirections.journalSettingsToRenameJournal(
                journalId = args.journalId,
            )
        )
    }
}
