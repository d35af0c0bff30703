/*
 * Shows the action menu for the album passed in the navigation arguments. Organize, share and
 * remove-memories are hidden when the album has no entries. Each option either navigates with that
 * album, opens a share chooser, or opens a delete confirmation dialog, and most options log an
 * analytics event first. Deleting hides the menu's root view while the dialog is up. After
 * confirmation the view model deletes the album, and the collected UI state then toggles the
 * progress bar, pops back to the memories destination on success, or shows the root again with an
 * error message.
 */
package com.melmelin.feature.memory.album.details.optionmenu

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
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentAlbumItemOptionMenuDialogBinding
import com.melmelin.domain.model.Album
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class AlbumOptionMenuFragment :
    Hilt_AlbumOptionMenuFragment<FragmentAlbumItemOptionMenuDialogBinding>() {

    @Inject
    lateinit var analytics: Analytics
    /**
     * Scoped to this fragment, so the delete request and its state belong to this menu's lifetime.
     */
    internal val viewModel: AlbumOptionMenuViewModel by viewModels()

    /**
     * The album argument is read in onViewCreated and again inside the navigate helpers, so both
     * see the same album.
     */
    private val args by navArgs<AlbumOptionMenuFragmentArgs>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentAlbumItemOptionMenuDialogBinding =
        FragmentAlbumItemOptionMenuDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val album = args.album
        initViews(album = album)
        initListeners(album = album)
        subscribeUi()
    }

    private fun initViews(album: Album) {
        with(album) {
            // Example: an album with an empty entryIds list has organize, share and
            // remove-memories both disabled and gone, while add, rename and delete stay visible.
            val entriesPresent = entryIds.isNotEmpty()
            binding.organize.isEnabled = entriesPresent
            binding.organize.goneIfNot(entriesPresent)
            binding.share.isEnabled = entriesPresent
            binding.share.goneIfNot(entriesPresent)
            binding.removeMemories.isEnabled = entriesPresent
            binding.removeMemories.goneIfNot(entriesPresent)
        }
    }

    private fun initListeners(album: Album) {
        // Remove-memories is the only option that logs no analytics event before acting.
        binding.addMemories.clickWithDebounce {
            analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_ADD.eventName)
            navigateToEntryPick()
        }
        binding.organize.clickWithDebounce {
            analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_ORGANIZE.eventName)
            navigateToSortOrder(album = album)
        }
        binding.rename.clickWithDebounce {
            analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_RENAME.eventName)
            navigateToAlbumEdit(album = album)
        }
        binding.share.clickWithDebounce {
            analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_SHARE.eventName)
            shareAlbum(album = album)
        }
        binding.deleteAlbum.clickWithDebounce {
            analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_DELETE.eventName)
            // The menu is hidden so only the dialog shows. The negative button, cancelling the
            // dialog or an error in the UI state makes it visible again. On success it stays
            // hidden until the back stack is popped.
            binding.root.visibility = View.GONE
            displayDeleteDialog(album)
        }
        binding.removeMemories.clickWithDebounce {
            navigateToRemoveEntry()
        }
    }

    private fun navigateToEntryPick() {
        // Uses args.album instead of a parameter, unlike the rename and sort-order helpers.
        navigate(AlbumOptionMenuFragmentDirections.albumMenuToEntryPick(album = args.album))
    }

    private fun navigateToRemoveEntry() {
        navigate(AlbumOptionMenuFragmentDirections.albumMenuToEntryRemove(album = args.album))
    }

    private fun navigateToAlbumEdit(album: Album) {
        navigate(AlbumOptionMenuFragmentDirections.albumMenuToRename(album = album))
    }

    private fun navigateToSortOrder(album: Album) {
        // The entry ids are passed separately as a LongArray navigation argument along with the
        // album.
        navigate(
            AlbumOptionMenuFragmentDirections.albumMenuToSortOrder(
                album = album,
                entryIds = album.entryIds.toLongArray(),
            ),
        )
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        // The progress bar is visible exactly while the state reports loading.
                        binding.loadingPb.goneIfNot(it.loading)

                        if (it.deletedSuccessfully) backToAlbums()

                        // A non-null error undoes the hiding done by the delete click, so the menu
                        // reappears with the message.
                        it.error?.let { errorCode ->
                            binding.root.goneIfNot(true)
                            showMessage(errorCode.toErrorMessage().getErrorMessageStringRes())
                        }
                    }
                }
            }
        }
    }

    private fun displayDeleteDialog(album: Album) {
        MaterialAlertDialogBuilder(requireContext(), R.style.rebrandDialogStyle)
            .setTitle(resources.getString(R.string.delete_album_confirmation))
            .setMessage(resources.getString(R.string.delete_album_dialog_message))
            .setNegativeButton(resources.getString(R.string.keep_album)) { dialog, _ ->
                dialog.dismiss()
                // Shows the menu again after the user keeps the album.
                binding.root.goneIfNot(true)
            }
            .setPositiveButton(resources.getString(R.string.delete)) { _, _ ->
                analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_DELETE_DONE.eventName)
                // The dialog closes by itself after the positive button. The menu stays hidden
                // while the delete runs and the state stream reports the result.
                viewModel.deleteAlbum(album.albumId)
            }
            .setOnCancelListener {
                // Back or an outside tap cancels the dialog, and that path must also show the menu
                // again.
                binding.root.goneIfNot(true)
            }
            .show()
    }

    internal fun backToAlbums() {
        // With inclusive false, every destination above memories is popped, and memories itself
        // stays on top.
        findNavController().popBackStack(R.id.memories, false)
    }

    private fun shareAlbum(album: Album) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // The share URL is the sent text and also the chooser title.
        sendIntent.putExtra(Intent.EXTRA_TEXT, album.shareUrl)

        val shareIntent = Intent.createChooser(sendIntent, album.shareUrl)
        // If no activity handles a plain-text ACTION_SEND, the chooser is not started and the
        // click does nothing visible.
        if (sendIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(shareIntent)
        }
    }
}
