/*
 * Shows a bottom sheet where the user drags entries into a new order. The entries are either the
 * moments of a day or, when an "album" argument is present, that album's entries. onViewCreated
 * reads the argument and passes it to setupViews. setupViews attaches an ItemTouchHelper to a
 * SortAdapter, registers the click listeners, starts collecting the view model's flows and then
 * requests the entries. The album's presence chooses the branch both when loading and when saving.
 * Results come back through the view model: entries fill the adapter, uiState drives the spinner,
 * errors and album navigation, and successFlow closes the sheet.
 */
package com.melmelin.feature.daymoment.sort

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.common.BaseBottomSheetFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentSortMomentBinding
import com.melmelin.domain.model.Album
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import logcat.logcat

@AndroidEntryPoint
internal class SortMomentFragment :
    Hilt_SortMomentFragment<FragmentSortMomentBinding>() {

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: SortMomentViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSortMomentBinding =
        FragmentSortMomentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When in case of edit album order if album is there we will get it from album details
        val album: Album? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "album",
                Album::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("album")
        }

        // The cast assumes the fragment's dialog is a BottomSheetDialog.
        setupFullHeight(dialog as BottomSheetDialog)
        setupViews(album)
    }

    private fun setupViews(album: Album?) {
        // Each drag step is forwarded to the adapter's moveItem. The as? cast drops the move if
        // the list's adapter is not a SortAdapter.
        val dragHandleCallback = DragHandleCallback(object : DragHandleListener {
            override fun onMove(fromPosition: Int, toPosition: Int) {
                (binding.sortMomentRv.adapter as? SortAdapter)?.moveItem(fromPosition, toPosition)
            }
        })

        val itemTouchHelper = ItemTouchHelper(dragHandleCallback)

        // The adapter and the RecyclerView share the same helper instance, so both act on one drag
        // controller.
        val adapter = SortAdapter(itemTouchHelper)
        binding.sortMomentRv.adapter = adapter
        itemTouchHelper.attachToRecyclerView(binding.sortMomentRv)

        // Listeners and collectors are set up before getEntries issues the request, so its results
        // have a place to land.
        setupListeners(album, adapter)
        subscribeUi(adapter)
        getEntries(album)
    }

    private fun setupListeners(album: Album?, sortAdapter: SortAdapter) {

        binding.sortMomentClose.clickWithDebounce {
            dismiss()
        }

        binding.sortMomentConfirm.clickWithDebounce {
            if (album != null) { // Update Album order in case of album
                analytics.logEvent(
                    category = EventCategory.ALBUMS,
                    name = ActionEvent.CUSTOM_ALBUM_ORGANIZE_REORDER_BUTTON.eventName,
                )
                // Only entry ids are sent, in the order currently shown.
                viewModel.albumEntryReorder(album, sortAdapter.currentList.map { entry -> entry.entry.entryId })
            } else { // Update Moment order.
                analytics.logEvent(
                    category = EventCategory.DAY,
                    name = ActionEvent.ORGANIZE_MOMENTS_BUTTON.eventName,
                )
                // Moments are sent in reverse display order: shown as [A, B, C], they are sent as
                // [C, B, A].
                viewModel.reorder(sortAdapter.currentList.reversed())
            }
        }
    }

    private fun getEntries(album: Album?) {
        if (album != null) { // Sort Album to get it's entries
            analytics.trackScreenView(
                category = EventCategory.ALBUMS,
                name = ScreenEvent.CUSTOM_ALBUM_ORGANIZER_PAGE_VIEW.eventName,
                params = leanplumParams
            )
            // The album's entry ids are passed together with its id.
            viewModel.getAlbumSortedEntries(album.entryIds, albumId = album.albumId)
        } else { // Get entries when opened from dayMoment view
            viewModel.getEntries()
        }
    }

    private fun subscribeUi(sortAdapter: SortAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run only while the view is at least STARTED. They are cancelled
            // below that state and relaunched on restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.entries.collect {
                        sortAdapter.submitList(it)
                    }
                }

                launch {
                    viewModel.uiState.collect { state ->
                        logcat { "uiState: $state" }
                        binding.loadingProgress.goneIfNot(state.loading)
                        // Every emitted state with a non-null error shows the message again,
                        // including repeats.
                        state.error?.let { showMessage(it) }
                        // A non-null updatedAlbumOrder navigates to album details with the
                        // returned album.
                        state.updatedAlbumOrder?.let {
                            navigateToAlbumDetails(it)
                        }
                    }
                }
                launch {
                    // Any emission closes the sheet; the emitted value is ignored.
                    viewModel.successFlow.collect { dismiss() }
                }
            }
        }
    }

    private fun navigateToAlbumDetails(album: Album) {
        // The album is passed as the navigation argument of the sortToAlbumDetails action.
        navigate(SortMomentFragmentDirections.sortToAlbumDetails(album = album))
    }
}
