/*
 * A bottom-sheet screen where the user picks timeline entries to add to the album passed in the
 * navigation arguments. The adapter's selection callback drives the title and the submit button's
 * look, and submitting sends the album id and the selected entry ids to the view model. Two
 * coroutines collect while the view is at least started: one feeds paged entries to the adapter,
 * and the other reacts to UI state by showing a count toast, appending the new ids to the album
 * and opening its details.
 */
package com.melmelin.feature.memory.album.pick

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.databinding.FragmentAlbumEntryPickBinding
import com.melmelin.domain.model.Album
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import com.melmelin.feature.memory.timeline.TimelineAdapter
import com.melmelin.util.ItemOffsetDecoration

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlbumEntryPickFragment : Hilt_AlbumEntryPickFragment<FragmentAlbumEntryPickBinding>() {

    @Inject
    lateinit var analytics: Analytics

    private val viewModel by viewModels<AlbumEntryPickViewModel>()

    private val args: AlbumEntryPickFragmentArgs by navArgs()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAlbumEntryPickBinding =
        FragmentAlbumEntryPickBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless this fragment's dialog is a BottomSheetDialog, so the screen must
        // be shown as a bottom sheet.
        setupFullHeight(dialog as BottomSheetDialog)
        val album = args.album
        initViews(album)
        initListeners(album)
    }

    private fun initViews(album: Album) {
        // The screen starts with nothing selected, so the button starts disabled and the title
        // reads "Add a memory".
        setSubmitButtonDisplay(false)
        setTitleDisplay(0)

        // Each time the callback fires it re-reads the adapter's selection; for example, two
        // selected ids enable submit and set the title to "Add 2 memories".
        val timelineAdapter = TimelineAdapter(true) {
            setSubmitButtonDisplay((binding.entriesRv.adapter as TimelineAdapter).getSelectedEntryIds().isNotEmpty())
            setTitleDisplay((binding.entriesRv.adapter as TimelineAdapter).getSelectedEntryIds().size)
        }
        binding.entriesRv.apply {
            adapter = timelineAdapter
            addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.spacing_tiny))
        }

        subscribeUi(album, timelineAdapter)
    }

    private fun subscribeUi(album: Album, timelineAdapter: TimelineAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished submitData when a newer paging stream arrives.
                viewModel.getTimelineEntries().collectLatest {
                    timelineAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->

                    uiState.addEntriesToAlbumResponse?.let { response ->
                        // Say how many memories were added
                        val entriesAddedCount = (binding.entriesRv.adapter as TimelineAdapter).getSelectedEntryIds().size
                        Toast.makeText(requireContext(),
                                context?.resources?.getQuantityString(R.plurals.entries_added,
                                        entriesAddedCount,
                                        entriesAddedCount),
                                Toast.LENGTH_SHORT)
                                .show()

                        // Update the album's entries
                        val updatedEntryIds = arrayListOf<Long>()
                        // The existing ids come first and the ids from the response's tagEntries
                        // are appended; duplicates are not removed.
                        updatedEntryIds.addAll(album.entryIds)
                        updatedEntryIds.addAll(response.tagEntries.map { it.entryId })
                        // The album is changed in place before navigating, so the details screen
                        // receives the updated id list.
                        album.entryIds = updatedEntryIds

                        // Open the album details
                        navigate(AlbumEntryPickFragmentDirections.entryPickToAlbumDetails(album = album))
                    }

                    binding.loadingProgress.goneIfNot(uiState.isLoading)
                    // An error in the state shows a message on every emission that still carries
                    // it.
                    uiState.error?.let { showMessage(it.toErrorMessage().getErrorMessageStringRes()) }
                }
            }
        }
    }

    /**
     * The disabled look blocks focus and clicks and tints the button with a multiply colour
     * filter; enabling removes the filter.
     */
    private fun setSubmitButtonDisplay(isEnabled: Boolean) {
        binding.submitBtn.isFocusable = isEnabled
        binding.submitBtn.isClickable = isEnabled

        if (isEnabled) {
            binding.submitBtn.clearColorFilter()
        } else {
            binding.submitBtn.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.goose_light),
                    PorterDuff.Mode.MULTIPLY)
        }
    }

    private fun setTitleDisplay(selectedItemCount: Int) {
        binding.addMemoryTitle.text = when (selectedItemCount) {
            0 -> "Add a memory"
            1 -> "Add 1 memory"
            else -> "Add $selectedItemCount memories"
        }
    }

    private fun initListeners(album: Album) {
        // The debounced click sends whatever is selected at the moment of the click.
        binding.submitBtn.clickWithDebounce {
            viewModel.submitNewMemories(
                    album.albumId,
                    (binding.entriesRv.adapter as TimelineAdapter).getSelectedEntryIds()
            )
        }

        // Closing dismisses the sheet without submitting anything.
        binding.closeButton.clickWithDebounce { dismiss() }
    }
}
