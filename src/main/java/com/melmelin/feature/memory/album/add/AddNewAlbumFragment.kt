/*
 * A screen for naming a custom album that either creates a new album or, when the navigation
 * argument carries an existing album, renames that album. onViewCreated reads the optional album
 * once and hands it to screen tracking, view setup and the listeners, and each of these picks the
 * create or the edit path by whether it is null. The Next button sends addNewAlbum or editAlbum to
 * the view model. Results come back through uiState, which drives the progress bar, error messages
 * and navigation to the album details screen.
 */
package com.melmelin.feature.memory.album.add

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.data.network.model.EditAlbumBody
import com.melmelin.databinding.FragmentAddNewAlbumBinding
import com.melmelin.domain.model.Album
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddNewAlbumFragment : Hilt_AddNewAlbumFragment<FragmentAddNewAlbumBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAddNewAlbumBinding.inflate(inflater, container, false)

    internal val viewModel: AddNewAlbumViewModel by viewModels()
    private val args: AddNewAlbumFragmentArgs by navArgs()
    @Inject
    lateinit var analytics: Analytics
    /**
     * Holds the last uiState value acted on, compared by equality. It lives on the fragment
     * instance, so an equal state re-emitted after collection restarts is not handled a second
     * time.
     */
    private var lastHandledState: Any? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val albumArg = args.album
        trackScreen(albumArg)
        initViews(albumArg)
        initListeners(albumArg)
        subscribeUi()
    }

    /**
     * The `also` block returns the album, so the elvis branch runs only when no album was passed.
     * The rename page view is logged for an edit, the new-album page view for a create, and both
     * send leanplumParams.
     */
    private fun trackScreen(albumArg: Album?) {
        albumArg?.also {
            analytics.trackScreenView(
                EventCategory.ALBUMS,
                ScreenEvent.CUSTOM_ALBUM_RENAME_PAGE_VIEW.eventName,
                leanplumParams
            )
        } ?: analytics.trackScreenView(
            category = EventCategory.ALBUMS,
            name = ScreenEvent.NEW_CUSTOM_ALBUM_PAGE_VIEW.eventName,
            leanplumParams
        )
    }

    private fun initViews(album: Album?) {
        // The button starts disabled. For an edit it is re-enabled right away if the prefilled
        // name is non-empty; for a create it waits for the text watcher.
        setNextButtonDisplay(false)
        album?.apply {
            with(binding) {
                albumNameTie.setText(name)
                albumDescriptionTie.setText(description)
                setNextButtonDisplay(name.isNotEmpty())
            }
        }
    }

    private fun initListeners(album: Album?) {
        with(binding) {
            newAlbumToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            nextButton.clickWithDebounce {
                // Only a zero-length name is rejected here. Anything else goes to the edit branch
                // when an album was passed, or to the create branch otherwise.
                if (albumNameTie.text.toString().isEmpty()) {
                    Toast.makeText(requireContext(), "Please add an album name!", Toast.LENGTH_SHORT)
                        .show()
                } else if (album != null) {
                    val editAlbumBody =
                        EditAlbumBody(
                            albumNameTie.text.toString(),
                            albumDescriptionTie.text.toString(),
                        true,
                        1
                    )
                    analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_RENAME_DONE.eventName)
                    // The edit targets the passed album's albumId. The analytics event is logged
                    // before the request is made, whatever the request's outcome.
                    viewModel.editAlbum(album.albumId, editAlbumBody)

                } else {
                    analytics.logEvent(EventCategory.ALBUMS, ActionEvent.CUSTOM_ALBUM_DONE_BUTTON.eventName)
                    viewModel.addNewAlbum(
                        albumTitle = albumNameTie.text.toString(),
                        albumDescription = albumDescriptionTie.text.toString()
                    )
                }
            }

            albumNameTie.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                // The button state follows the length of the text. Typing "a" enables it, and
                // deleting that character disables it again. Null text leaves the state unchanged.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (text != null) {
                        setNextButtonDisplay(text.isNotEmpty())
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Collection restarts on return; a
            // state that was already handled does not show its error or navigate again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        with(binding) {
                            // Progress visibility is set before the duplicate check, so it follows
                            // every emission, including a repeated state.
                            addAlbumPb.goneIfNot(it.isLoading)
                            // This return leaves only the `with` block, so collection keeps
                            // running and the next emission is checked again.
                            if (it == lastHandledState) return@with
                            lastHandledState = it
                            it.error?.let { error ->
                                showMessage(error.toErrorMessage().errorMessageStringRes)
                            }
                            // A created album opens details with isNewlyCreated true, and an
                            // edited album opens them with false.
                            it.createdAlbum?.let { album ->
                                navigateToAlbumDetails(album, true)
                            }
                            it.editedAlbum?.let { album ->
                                navigateToAlbumDetails(album, false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setNextButtonDisplay(isEnabled: Boolean) {
        with(binding) {
            // When disabled, the button stops taking focus and clicks and is tinted with
            // goose_light using MULTIPLY. When enabled, clearColorFilter removes any color filter
            // on the button.
            nextButton.isFocusable = isEnabled
            nextButton.isClickable = isEnabled

            if (isEnabled) {
                nextButton.clearColorFilter()
            } else {
                nextButton.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.goose_light),
                    PorterDuff.Mode.MULTIPLY
                )
            }
        }
    }

    /**
     * The details destination receives the album and the flag under the keys "album" and
     * "isNewAlbum", so these keys must match what that destination reads.
     */
    internal fun navigateToAlbumDetails(album: Album, isNewlyCreated: Boolean) {
        findNavController().navigate(
            R.id.album_details,
            bundleOf(
                "album" to album,
                "isNewAlbum" to isNewlyCreated
            )
        )
    }
}
