/*
 * Shows the albums screen: a horizontal strip of smart albums and a two-column grid of custom
 * albums, both fed by an AlbumsViewModel shared across the activity. Taps open screens on the
 * hosting MaterialDesignActivity. Once the view model's album id emits, the fragment sets the
 * binding flags and attaches observers that push the stories and albumCovers resources into the
 * two adapters. Data is refreshed on start, on resume, on retry, on any change to the entry table,
 * and when an album or create screen returns RESULT_OK.
 */
package com.melmelin.ui.story

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AlbumsTrackable
import com.melmelin.data.local.Table
import com.melmelin.databinding.FragmentStoriesBinding
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.UploadContentProvider
import com.melmelin.model.DisplayableAlbum
import com.melmelin.model.Status
import com.melmelin.ui.common.BaseFragment
import com.melmelin.ui.common.RetryCallback
import com.melmelin.util.ItemOffsetDecoration
import com.melmelin.workers.EntryContentObserver
import com.melmelin.workers.UploadEntriesContentObserver

class AlbumsFragment : BaseFragment() {
    private lateinit var binding: FragmentStoriesBinding
    private lateinit var viewModel: AlbumsViewModel

    private lateinit var smartAlbumAdapter: SmartAlbumAdapter
    private lateinit var customAlbumAdapter: AlbumsAdapter

    private lateinit var entriesObserver: UploadEntriesContentObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads viewModel only when a tap happens. That lets the adapter be built here,
        // before onActivityCreated assigns viewModel, provided no tap arrives earlier.
        smartAlbumAdapter = SmartAlbumAdapter { smartAlbum ->
            viewModel.setSelectedSmartAlbum(smartAlbum)
            viewModel.refreshCustomAlbums()
            onSelectedStoryTrackEvent(smartAlbum)

            (requireActivity() as? MaterialDesignActivity)?.openSmartAlbum(smartAlbum.title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stories, container, false)
        binding.setRetryCallback(object : RetryCallback {
            override fun retry() {
                viewModel.refresh()
                Analytics.trackEvent(AlbumsTrackable.Action.REFRESH.action)
            }
        })
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimary)

        binding.smartAlbums.rvStory.layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false)
        binding.smartAlbums.rvStory.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.stories_item_offset))
        binding.smartAlbums.rvStory.setHasFixedSize(true)

        binding.rvAlbum.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvAlbum.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.stories_item_offset))
        // Nested scrolling is turned off, so the grid leaves nested scroll handling to its parent.
        binding.rvAlbum.isNestedScrollingEnabled = false

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val albumsViewModelFactory = Injection.provideAlbumsViewModelFactory(requireContext())
        // Registered before viewModel is assigned. This works because the callback reads viewModel
        // only when a change arrives.
        initEntriesObserver()

        // Scoping to the activity keeps the same view model across view recreation and shares it
        // with other fragments of that activity.
        viewModel = ViewModelProviders.of(requireActivity(), albumsViewModelFactory).get(AlbumsViewModel::class.java)

        useArguments()
    }

    private fun useArguments() {
        // hasWriteAccess must be set before initCustomAlbumsList, because AlbumsAdapter reads it
        // when it is constructed.
        viewModel.getAlbumsId().observe(viewLifecycleOwner, Observer {
            binding.showEmptyState = false
            binding.hasWriteAccess = it.writeAccess

            initSmartAlbumsList(viewModel)
            initCustomAlbumsList(viewModel)
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, so nothing is refreshed in that case.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CREATE_ALBUM_REQUEST_CODE -> onNewAlbumCreated(data)
                ALBUM_ITEMS_REQUEST_CODE -> viewModel.refreshCustomAlbums()
            }
        }
    }

    private fun onNewAlbumCreated(data: Intent?) {
        // When an id comes back, the current screen is popped and the new album opens, unlocked by
        // default. The custom list is refreshed whether or not an id was returned.
        if (data != null && data.hasExtra("albumId")) {
            val albumId = data.getLongExtra("albumId", 0)

            (requireActivity() as? MaterialDesignActivity)?.onBackPressed()
            openAlbumDetails(albumId)
        }

        viewModel.refreshCustomAlbums()
    }

    private fun initSmartAlbumsList(albumsViewModel: AlbumsViewModel) {
        albumsViewModel.stories.observe(viewLifecycleOwner, Observer {
            binding.smartAlbumResource = it
            // A null resource or null data gives a count of 0 and leaves the adapter's list as it
            // was.
            binding.smartAlbumCount = it?.data?.size ?: 0
            it?.data?.let { smartAlbumAdapter.submitList(it) }
        })

        binding.smartAlbums.rvStory.adapter = smartAlbumAdapter
    }

    private fun initCustomAlbumsList(albumsViewModel: AlbumsViewModel) {
        customAlbumAdapter = AlbumsAdapter(binding.hasWriteAccess) { album ->
            // A null album starts the create-album flow
            if (album == null) {
                createAlbumFlow()
            } else {
                openAlbumDetails(album.id, album.locked)
            }
        }

        binding.rvAlbum.adapter = customAlbumAdapter

        albumsViewModel.albumCovers.observe(viewLifecycleOwner, Observer {
            // Data is shown whenever present, even while loading. The list is cleared only when
            // there is no data and the state is not LOADING, so a loading state without data keeps
            // the old items on screen.
            if (it?.data != null) {
                customAlbumAdapter.submitList(it.data)
            } else if (it?.status != Status.LOADING) {
                customAlbumAdapter.submitList(emptyList())
            }

            // The grid is hidden only when a successful load leaves the adapter empty. For
            // example, SUCCESS with an empty list gives GONE, while ERROR with an empty list stays
            // VISIBLE.
            if (it?.status == Status.SUCCESS && customAlbumAdapter.itemCount == 0) {
                binding.rvAlbum.visibility = View.GONE
            } else {
                binding.rvAlbum.visibility = View.VISIBLE
            }

            binding.customAlbumResource = it
            binding.customAlbumCount = customAlbumAdapter.itemCount
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initEntriesObserver. The observer lives for the whole
        // fragment, not just its view.
        requireContext().contentResolver.unregisterContentObserver(entriesObserver)
    }

    private fun initEntriesObserver() {
        // Returns early so a second onActivityCreated on the same instance does not register a
        // second observer.
        if (::entriesObserver.isInitialized) return
        // Handler() binds to the calling thread's looper, which is the main thread here, so change
        // callbacks run there.
        entriesObserver = UploadEntriesContentObserver(Handler(), object : EntryContentObserver {
            override fun entriesTableHasChange() {
                viewModel.refresh()
            }
        })

        // Passing true also reports changes to URIs below the entry table URI.
        requireContext().contentResolver.registerContentObserver(UploadContentProvider.uri(Table.Entry),
            true, entriesObserver)
    }

    private fun openAlbumDetails(albumId: Long?, isLockedAlbum: Boolean = false) {
        (requireActivity() as? MaterialDesignActivity)?.openAlbumDetails(albumId, isLockedAlbum, this,
                ALBUM_ITEMS_REQUEST_CODE)
        Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUMS_SELECTED.action)
    }

    private fun onSelectedStoryTrackEvent(displayableAlbum: DisplayableAlbum) {
        val params = HashMap<String, Any>()
        // items being null counts as 0 in numberOfItems.
        params["smartAlbumType"] = displayableAlbum.smartAlbumType.name
        params["numberOfItems"] = displayableAlbum.items?.size ?: 0

        Analytics.trackEvent(AlbumsTrackable.Action.SMART_ALBUMS_SELECTED.action, params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreenView(AlbumsTrackable.Screen.ALBUMS.screen)
    }

    override fun onStart() {
        super.onStart()
        // onStart and onResume both refresh, so coming back from a stopped state triggers two
        // refreshes.
        viewModel.refresh()
    }

    private fun createAlbumFlow() {
        // The premium screen opens only when the limit is reached and there is no active
        // subscription. Otherwise the create screen opens with the story's journalId, which may be
        // null.
        if (isMaxAlbumCountReached() && !Application.hasActiveSubscription()) {
            (requireActivity() as? MaterialDesignActivity)?.openPremiumFeature()
            Analytics.trackEvent(AlbumsTrackable.Action.PREMIUM_FEATURE.action)
        } else {
            (requireActivity() as? MaterialDesignActivity)?.openEditOrNewAlbum(viewModel.getStoryId()?.journalId, null,
                    this, CREATE_ALBUM_REQUEST_CODE)
            Analytics.trackEvent(AlbumsTrackable.Action.CREATE_CUSTOM_ALBUM.action)
        }
    }

    private fun isMaxAlbumCountReached() : Boolean {
        // Uses >=, so reaching the maximum exactly already blocks creation. For example, with a
        // max of 3 and 3 albums, the check returns true.
        return customAlbumAdapter.itemCountNoOffset >= viewModel.getMaxCustomAlbumCount()
    }

    companion object {
        const val TAG = "AlbumsFragment"
        /**
         * Both request codes come back to this fragment's onActivityResult, which tells them apart
         * by value.
         */
        const val ALBUM_ITEMS_REQUEST_CODE = 98

        const val CREATE_ALBUM_REQUEST_CODE = 99

        fun newInstance() = AlbumsFragment()
    }
}
