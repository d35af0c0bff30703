/*
 * Builds the albums page and keeps it in step with the view model. onViewCreated creates one
 * adapter for smart albums and one for custom albums, both sending taps to navigateAlbumDetails,
 * then hands them to initViews for layout and to subscribeUi for data. The deep-link flag lives in
 * the arguments bundle: isDeeplinkAccess reads it and navigateAlbumDetails removes it, so it
 * counts only until the first album is opened.
 */
package com.melmelin.feature.memory.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentAlbumBinding
import com.melmelin.domain.model.Album
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.memory.MemoryFragmentDirections
import com.melmelin.feature.memory.album.adapters.AlbumAdapter
import com.melmelin.feature.memory.album.adapters.SmartAlbumsAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Albums page of the memories pager, also the album destination of deep links: smart albums on
 * top, the journal's custom albums (with the add-album tile first) below.
 */
@AndroidEntryPoint
class AlbumFragment : Hilt_AlbumFragment<FragmentAlbumBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAlbumBinding.inflate(inflater, container, false)

    @Inject
    lateinit var analytics: Analytics

    /**
     * Both the store owner and the factory provider receive this fragment, so the view model is
     * scoped to the fragment itself.
     */
    private val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy { this }
    internal val viewModel: AlbumViewModel by viewModels(
        ownerProducer = { viewModelOwner.value },
        factoryProducer = DefaultViewModelFactoryProvider(this, viewModelOwner),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are passed on rather than stored on the fragment, so each newly created
        // view gets its own pair.
        val smartAdapter = SmartAlbumsAdapter { album -> navigateAlbumDetails(album) }
        val customAdapter = AlbumAdapter(
            listener = { album -> navigateAlbumDetails(album) },
            addListener = { navigateAddNewAlbum() },
        )
        initViews(smartAdapter, customAdapter)
        subscribeUi(smartAdapter, customAdapter)
    }

    private fun initViews(smartAdapter: SmartAlbumsAdapter, customAdapter: AlbumAdapter) {
        with(binding) {
            smartAlbumRv.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            smartAlbumRv.adapter = smartAdapter
            // Two columns: five items lay out as rows of two, two and one.
            customAlbumRv.layoutManager = GridLayoutManager(requireContext(), CUSTOM_ALBUM_SPAN_COUNT)
            customAlbumRv.adapter = customAdapter
        }
        // The error label shows only while the custom albums failed to load.
        customAdapter.addLoadStateListener { loadState ->
            binding.customAlbumErrorLabel.goneIfNot(loadState.refresh is LoadState.Error)
        }
    }

    private fun subscribeUi(smartAdapter: SmartAlbumsAdapter, customAdapter: AlbumAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED; they are cancelled on
            // stop, launched again on the next start, and all end when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.smartAlbums.collect(SmartAlbumsCollector(this@AlbumFragment, smartAdapter)) }
                launch { collectCustomAlbums(this@AlbumFragment, customAdapter) }
                launchRefreshStateCollection(customAdapter, this@AlbumFragment)
                launch { collectUiErrors(this@AlbumFragment) }
            }
        }
    }

    /**
     * True when opened from the smart albums flashback deep link, which opens the first smart album.
     */
    internal fun isDeeplinkAccess(): Boolean = arguments?.getBoolean(FROM_DEEP_LINK) == true

    internal fun navigateAlbumDetails(album: Album) {
        // The deep link opens one album only, so coming back here does not open it again.
        arguments?.remove(FROM_DEEP_LINK)
        navigate(AlbumFragmentDirections.albumToAlbumDetails(album))
    }

    private fun navigateAddNewAlbum() {
        // analytics is injected during onAttach, so it is set before any click can reach here.
        analytics.logEvent(EventCategory.ALBUMS, ActionEvent.ALBUMS_CREATE_NEW.eventName)
        // Passes a null album to the add destination, whose arguments accept one.
        navigate(MemoryFragmentDirections.albumToAddNewAlbum(null))
    }

    companion object {
        private const val FROM_DEEP_LINK = "fromDeepLink"
        private const val CUSTOM_ALBUM_SPAN_COUNT = 2
    }
}
