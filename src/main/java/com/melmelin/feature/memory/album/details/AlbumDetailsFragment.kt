/*
 * Shows one album from the fragment arguments as a two-column staggered grid of entries, with
 * title, description, slideshow, add and options controls. onViewCreated reads the Album and, only
 * when it is present, runs initViews, initListeners and subscribeUi in that order; initViews
 * installs the AlbumEntryAdapter that later code casts back, so that order matters. Smart albums
 * fill the grid straight from the album, while other albums collect sorted entries from the view
 * model while the view is at least STARTED. Analytics calls share the inherited leanplumParams
 * map, and most tracking methods clear it before filling it.
 */
package com.melmelin.feature.memory.album.details

import android.os.Build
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentAlbumDetailsBinding
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.EntryData
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.memory.album.adapters.AlbumEntryAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AlbumDetailsFragment : Hilt_AlbumDetailsFragment<FragmentAlbumDetailsBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAlbumDetailsBinding {
        return FragmentAlbumDetailsBinding.inflate(inflater, container, false)
    }

    @Inject
    lateinit var analytics: Analytics
    private val viewModel by viewModels<AlbumDetailsViewModel>()
    /**
     * Starts as an empty string rather than null, so an album whose name is null still differs on
     * the first emission and is tracked once.
     */
    private var lastAlbumTracked: String? = ""


    /**
     * When the "album" argument is missing, nothing is bound and the inflated layout stays as is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getAlbumFromBundle()?.let {
            initViews(it)
            initListeners(it)
            subscribeUi(it)
        }
    }

    /**
     * API 33 and later use the typed getParcelable overload, older versions the deprecated untyped
     * one; either returns null when arguments or the key are absent.
     */
    private fun getAlbumFromBundle(): Album? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("album" , Album::class.java)

        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("album")
        }
    }

    private fun isNewlyCreatedAlbum(): Boolean {
        // Missing arguments or a missing key read as false.
        return arguments?.getBoolean("isNewAlbum") == true
    }

    private fun initViews(album: Album) {
        binding.albumTitleTv.text = album.name
        binding.albumDescriptionTv.text = album.description
        binding.albumDescriptionTvLong.text = album.description

        binding.entriesRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.entriesRv.adapter = AlbumEntryAdapter { data -> navigateDayMomentDate(data, album) }
        // This entry stays in the shared map only until the next tracking method clears it.
        leanplumParams.put("numberOfItems", album.entryIds.size)

        // Add memories button only for empty albums; album options hidden for smart albums
        binding.addMemoriesButton.goneIfNot(album.entryIds.isEmpty())
        binding.menuBtnIv.goneIfNot(album.smartAlbumEntries.isEmpty())
        binding.addIv.goneIfNot(album.smartAlbumEntries.isEmpty())

        // An empty album gets a disabled, non-clickable play icon; the click listener also checks
        // for emptiness.
        if (album.entryIds.isEmpty()) {
            binding.albumPlayIv.isFocusable = false
            binding.albumPlayIv.isClickable = false
            binding.albumPlayIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.slideshow_button_disabled))
            if (isNewlyCreatedAlbum()) {
                // The flag is reset before navigating, so the retained arguments do not reopen the
                // picker when this view is created again.
                arguments?.putBoolean("isNewAlbum", false)
                navigateToAddMemory(album)
            }
        }
    }

    private fun isFromDeepLink(): Boolean {
        return arguments?.getBoolean("fromDeepLink") == true
    }
    
    private fun initListeners(album: Album) {
        binding.backIv.clickWithDebounce {
            // Pops the back stack up to and including any existing feed destination before
            // navigating to it, so the feed is not stacked twice.
            if (isFromDeepLink()) {
                findNavController().navigate(
                    R.id.feed,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.feed, true)
                        .build(),
                )
            } else{
                findNavController().navigate(R.id.memories)
            }
        }

        binding.menuBtnIv.clickWithDebounce {
            navigateToOptionsMenu(album)
            analytics.logEvent(
                category = EventCategory.ALBUMS,
                name = ActionEvent.CUSTOM_ALBUM_SETTING.eventName,
            )
        }

        binding.addIv.clickWithDebounce {
            navigateToAddMemory(album)
        }

        binding.albumDescriptionTv.clickWithDebounce {
            binding.albumDescriptionTv.visibility = View.GONE
            binding.albumDescriptionTvLong.visibility = View.VISIBLE
        }

        binding.addMemoriesButton.clickWithDebounce {
            navigateToAddMemory(album)
        }

        binding.albumPlayIv.clickWithDebounce {
            // Guards the slideshow even if the icon still receives a click.
            if (album.entryIds.isNotEmpty()) {
                navigateToSlideShow(album)
            }
        }
    }

    private fun navigateToSlideShow(album: Album) {
        leanplumParams.clear()
        leanplumParams.put("isSmartAlbum", album.smartAlbumEntries.isNotEmpty())
        analytics.logEvent(EventCategory.ALBUMS, ActionEvent.ALBUM_PLAY_SLIDESHOW_BUTTON.eventName, leanplumParams)

        // The cast relies on initViews having set an AlbumEntryAdapter; if it yields no slideshow
        // entries, a toast is shown instead of navigating.
        val entry = (binding.entriesRv.adapter as AlbumEntryAdapter).getSlideShowEntries()
        if (entry.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.cannot_display_quotes_memories), Toast.LENGTH_SHORT).show()
        } else {
            navigate(AlbumDetailsFragmentDirections.albumDetailsToSlideshow(entry))
        }
    }

    private fun subscribeUi(album: Album) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view returns to STARTED, so a smart album is
            // relisted and its screen view logged again on every restart, while the regular flow
            // is collected anew.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    if (album.smartAlbumEntries.isNotEmpty()) {
                        (binding.entriesRv.adapter as AlbumEntryAdapter).updateSmartList(album)
                        trackSmartAlbumScreenView()
                    } else {
                        // Each emission toggles grid visibility; an empty emission hides the grid
                        // but leaves the previous list in the adapter, since updateList is
                        // skipped.
                        viewModel.getSortedEntries(album.entryIds, album.albumId).collect { entries ->
                            binding.entriesRv.goneIfNot(entries.isNotEmpty())
                            trackAlbumScreenView(entries.size, album.name)
                            if (entries.isNotEmpty()) {
                                (binding.entriesRv.adapter as AlbumEntryAdapter).updateList(entries)
                            }
                        }
                    }
                }

                launch { // album edit options are shown only when the user is a co-owner
                    // Smart albums are skipped, so the controls hidden in initViews stay hidden
                    // whatever the co-owner state.
                    viewModel.isCoOwner.collect { isCoOwner ->
                        if (album.smartAlbumEntries.isEmpty()) {
                            binding.menuBtnIv.goneIfNot(isCoOwner)
                            binding.addIv.goneIfNot(isCoOwner)
                            // The add button needs both co-ownership and an empty album.
                            binding.addMemoriesButton.goneIfNot(isCoOwner && album.entryIds.isEmpty())
                        }
                    }
                }
            }
        }
    }

    private fun trackSmartAlbumScreenView() {
        leanplumParams.clear()
        leanplumParams.put("isSmartAlbum", true)
        analytics.trackScreenView(EventCategory.ALBUMS, ScreenEvent.ALBUMS_PAGE_VIEW.eventName, leanplumParams)
    }

    /**
     * Logs only when the name differs from the last one tracked. For example, repeated emissions
     * for "Trip" with 3 and then 5 entries log once, with numberOfItems 3.
     */
    private fun trackAlbumScreenView(entriesSize: Int, albumName: String?) {
        if (albumName != lastAlbumTracked) {
            leanplumParams.clear()
            leanplumParams.put("isSmartAlbum", false)
            leanplumParams.put("albumName", albumName.orEmpty())
            leanplumParams.put("numberOfItems", entriesSize)
            analytics.trackScreenView(EventCategory.ALBUMS, ScreenEvent.ALBUM_SELECTED.eventName, leanplumParams)
            lastAlbumTracked = albumName
        }
    }

    /**
     * Logs the selection with the entry id and album context, then opens that single entry by its
     * id.
     */
    private fun navigateDayMomentDate(item: EntryData, album: Album) {
        leanplumParams.clear()
        leanplumParams.put("entryId", item.entry.entryId)
        leanplumParams.put("albumName", album.name)
        leanplumParams.put("isSmartAlbum", album.smartAlbumEntries.isNotEmpty())
        analytics.logEvent(EventCategory.ALBUMS, ActionEvent.ALBUMS_ITEM_SELECTED.eventName, leanplumParams)
        navigate(AlbumDetailsFragmentDirections.albumDetailsToDayMomentSingle(item.entry.entryId))
    }

    private fun navigateToOptionsMenu(album: Album) {
        navigate(AlbumDetailsFragmentDirections.albumDetailsToOptionMenu(album))
    }

    /**
     * Reached from the add icon, the empty-album button and the automatic redirect for a newly
     * created empty album.
     */
    private fun navigateToAddMemory(album: Album) {
        navigate(AlbumDetailsFragmentDirections.albumDetailsToEntryPick(album))
    }

}
