/*
 * Shows an album's entries in a full-height bottom sheet, lets the user select some, and asks the
 * view model to remove them. The album comes from the navigation arguments, and its ids feed the
 * flow of entries shown in the list. The adapter's selection controls both the title count and
 * whether the remove label is shown. When the view model reports a status, the removed ids are
 * filtered out of the album's own list and that album is passed to the album details destination.
 * Both flows are collected only while the view is at least started.
 */
package com.melmelin.feature.memory.album.remove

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
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentAlbumEntryRemoveBinding
import com.melmelin.domain.model.Album
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import com.melmelin.feature.memory.album.pick.AlbumEntryPickFragmentArgs
import com.melmelin.util.ItemOffsetDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class AlbumEntryRemoveFragment :
    Hilt_AlbumEntryRemoveFragment<FragmentAlbumEntryRemoveBinding>() {

    @Inject
    lateinit var analytics: Analytics

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAlbumEntryRemoveBinding {
        return FragmentAlbumEntryRemoveBinding.inflate(inflater, container, false)
    }

    internal val viewModel: AlbumEntryRemoveViewModel by viewModels()

    private val args by navArgs<AlbumEntryPickFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the dialog to be a BottomSheetDialog and throws ClassCastException if
        // it is anything else.
        setupFullHeight(dialog as BottomSheetDialog)

        val album = args.album
        initViews(album)
        initListeners(album)
    }

    private fun initViews(album: Album) {
        // Initial state before any selection: the remove label is hidden and the title falls into
        // the zero-count branch.
        setRemoveButtonDisplay(false)
        setTitleDisplay(0)

        // The callback ignores its argument and rereads the selection from the adapter attached to
        // the list, so the label and title follow every change. For example, two selected entries
        // give a visible label and the title "2 selected".
        val adapter = AlbumTagAdapter { _ ->
            setRemoveButtonDisplay((binding.entriesRv.adapter as AlbumTagAdapter).getSelectedEntryIds().isNotEmpty())
            setTitleDisplay((binding.entriesRv.adapter as AlbumTagAdapter).getSelectedEntryIds().size)
        }
        binding.entriesRv.adapter = adapter
        binding.entriesRv.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.spacing_tiny
            )
        )
        // Subscribes only after the adapter is attached, so the first emitted list reaches the
        // RecyclerView that is displayed.
        subscribeUi(album, adapter)
    }

    private fun initListeners(album: Album) {
        binding.removeLabel.clickWithDebounce {
            analytics.logEvent(
                EventCategory.ALBUMS,
                ActionEvent.CUSTOM_ALBUM_DELETE_MEMORIES_DONE.eventName
            )
            // Sends the album id with the ids selected at tap time; because the label is hidden
            // while nothing is selected, an empty removal is not submitted from here.
            viewModel.submitEntryRemoval(
                album.albumId,
                (binding.entriesRv.adapter as AlbumTagAdapter).getSelectedEntryIds()
            )
        }
        binding.closeButton.clickWithDebounce {
            dismiss()
        }
    }

    private fun subscribeUi(album: Album, adapter: AlbumTagAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished list update when a newer list is emitted.
                viewModel.getAlbumEntries(album.albumId, album.entryIds).collectLatest {
                    adapter.updateList(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // A non-null status is treated as success, and it.entryIds holds the ids that
                    // were removed.
                    if (it.status != null) {
                        Toast.makeText(
                            requireContext(),
                            "Entries removed successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Reassigns the album's ids before navigating so the details screen
                        // receives the reduced list; for example, ids [1, 2, 3] with [2] removed
                        // leave [1, 3].
                        album.entryIds = album.entryIds.filterNot { id ->
                            it.entryIds.contains(id)
                        }
                        findNavController().navigate(
                            AlbumEntryRemoveFragmentDirections.entryRemoveToAlbumDetails(album)
                        )
                    }
                    binding.loadingProgress.goneIfNot(it.isLoading)
                    // Any error is mapped to a string resource and shown, independently of the
                    // loading and status branches.
                    it.error?.let { exception ->
                        showMessage(exception.toErrorMessage().getErrorMessageStringRes())
                    }
                }
            }
        }
    }

    private fun setRemoveButtonDisplay(isEnabled: Boolean) {
        binding.removeLabel.goneIfNot(isEnabled)
    }

    private fun setTitleDisplay(selectedItemCount: Int) {
        // A count of zero shows the generic title instead of "0 selected".
        binding.removeMemoryTitle.text = if (selectedItemCount == 0) {
            "Remove memories"
        } else {
            "$selectedItemCount selected"
        }
    }

}
