/*
 * Shows one album's entries in a RecyclerView, as a patterned two-column grid or, in organize
 * mode, as a drag-sortable vertical list. Observers registered in onCreate feed view-model
 * LiveData into the adapter for details and entries, and show a loading dialog for reorder and
 * delete requests. Bottom-sheet choices arrive through the AlbumOptionsListener methods. editAlbum
 * enters organize mode by detaching the entries observer and submitting a copied list, and
 * onDestroyActionMode reverses those steps. Completed changes are reported to the target fragment
 * as RESULT_OK.
 */
package com.melmelin.ui.story

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.emtronics.dragsortrecycler.DragSortRecycler
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.activity.PayWallActivity
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AlbumsTrackable
import com.melmelin.databinding.FragmentAlbumDetailsBinding
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.BottomSheetFragment
import com.melmelin.model.Album
import com.melmelin.model.AlbumEntryType
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.Status
import com.melmelin.model.UserType
import com.melmelin.model.slideShowIntent
import com.melmelin.repository.Resource
import com.melmelin.ui.common.BaseFragment
import com.melmelin.ui.story.dialog.AlbumOptionsPickerFragment
import com.melmelin.ui.story.organize.OrganizeAlbumActionMode
import com.melmelin.util.ItemOffsetDecoration

class AlbumItemsFragment : BaseFragment(),
        BottomSheetFragment,
        AlbumOptionsPickerFragment.AlbumOptionsListener,
        OrganizeAlbumActionMode.OnActionItemClickListener {

    companion object {
        const val TAG: String = "AlbumItemsFragment"
        private const val USER_ID = "userId"
        private const val ALBUM_ID = "albumId"
        private const val IS_LOCKED_ALBUM = "lockedAlbum"
        private const val HAS_WRITE_ACCESS = "hasWriteAccess"
        /**
         * Request codes let onActivityResult tell an add-memories result from a rename result and
         * pick which view-model data to refresh.
         */
        private const val ADD_MEMORIES_REQUEST_CODE = 88
        private const val RENAME_REQUEST_CODE = 89

        /**
         * The keys written here are read back in useArguments, so both must use the same
         * constants.
         */
        fun newInstance(albumId: Long, userId: Long, hasWriteAccess: Boolean, lockedAlbum: Boolean): AlbumItemsFragment {
            val arguments = Bundle().apply {
                putLong(ALBUM_ID, albumId)
                putLong(USER_ID, userId)
                putBoolean(HAS_WRITE_ACCESS, hasWriteAccess)
                putBoolean(IS_LOCKED_ALBUM, lockedAlbum)
            }
            return AlbumItemsFragment().apply {
                this.arguments = arguments
            }
        }
    }

    private lateinit var adapter: AlbumItemsAdapter
    private lateinit var viewModel: AlbumItemsViewModel
    /**
     * One helper instance is reused across organize sessions; setOrganizeModeStyle attaches it and
     * resetOrganizeModeStyle detaches it as decoration, touch listener and scroll listener, so
     * those calls must stay paired.
     */
    private val dragSortRecycler = DragSortRecycler()
    /**
     * Set in editAlbum; adapter callbacks reach it with safe calls because it is null outside
     * organize mode.
     */
    private var actionMode: OrganizeAlbumActionMode? = null
    private lateinit var binding: FragmentAlbumDetailsBinding

    /**
     * Becomes true on any drag move and is reset when editing starts; saveOrganize only sends a
     * reorder request when it is true.
     */
    private var hasReorderItems = false
    /**
     * Stays false until useArguments runs in onActivityCreated; entriesObserver and
     * setInitialLayout both read it.
     */
    private var hasWriteAccess = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlbumDetailsBinding.inflate(inflater, container, false)
        binding.entriesRv.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.story_item_offset))
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.melmelin_white))
        // Must follow inflation because it sets the adapter on binding.entriesRv. It must also
        // precede setOrganizeLayoutManager, which calls adapter.enableOrganizeMode.
        initAlbumAdapter()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so the view model already exists when setAlbumId is called.
        useArguments()
        setOrganizeLayoutManager(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreenView(AlbumsTrackable.Screen.CUSTOM_ALBUM.screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment itself as lifecycle owner. Their callbacks touch adapter and
        // binding, which are set in onCreateView; LiveData only delivers to started owners, after
        // the view exists.
        val factory = Injection.provideAlbumsViewModelFactory(requireContext())
        viewModel = ViewModelProviders.of(this, factory).get(AlbumItemsViewModel::class.java)

        initAlbumDetailsObserver()
        initReorderObserver()
        initDeleteAlbumEntriesObserver()
        initAlbumEntriesObserver()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored. Any RESULT_OK, whatever its request code, still notifies
        // the parent.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_MEMORIES_REQUEST_CODE -> {
                    viewModel.refreshEntries()
                }

                RENAME_REQUEST_CODE -> {
                    viewModel.refreshDetails()
                }
            }
            notifyParentFragment()
        }
    }

    private fun useArguments() {
        arguments?.let { bundle ->
            val albumId = bundle.getLong(ALBUM_ID)
            val userId = bundle.getLong(USER_ID)
            hasWriteAccess = bundle.getBoolean(HAS_WRITE_ACCESS)
            val isLocked = bundle.getBoolean(IS_LOCKED_ALBUM)
            // hasWriteAccess is assigned on the line above because setInitialLayout passes it to
            // showOptions.
            setInitialLayout(isLocked)
            viewModel.setAlbumId(albumId, userId)
        }
    }

    private fun notifyParentFragment() {
        val result = Activity.RESULT_OK
        // Does nothing when no target fragment is set; it passes no result data, only the target's
        // own request code.
        targetFragment?.onActivityResult(targetRequestCode, result, null)
    }

    private fun setInitialLayout(isLockedAlbum: Boolean) {
        // NEW_FREE users are sent to the pay wall instead of getting the album options.
        if (Application.userSubscriptionType == UserType.NEW_FREE) {
            val payWallIntent = Intent(requireContext(), PayWallActivity::class.java)
            startActivity(payWallIntent)
        } else {
            (requireActivity() as? MaterialDesignActivity)?.showOptions(hasWriteAccess)
        }
    }

    private fun initAlbumAdapter() {
        adapter = AlbumItemsAdapter(false, object : AlbumItemsAdapter.AlbumItemsCallback {
            override fun onAddMemoriesSelected() {
                addMemories()
            }

            override fun deleteItemsCount(count: Int) {
                actionMode?.setDeleteItemsCount(count)
            }

            override fun startSlideShow() {
                // TEXT entries are dropped and the related entry ids are kept. For example, photo
                // 5, a text, and video 9 give [5, 9]. If entries are not loaded yet, the result is
                // null and startSlideShow returns early.
                val slideShowEntries = viewModel.albumEntries.value?.data
                        ?.filter { it.entryType != AlbumEntryType.TEXT }
                        ?.map { it.relatedEntryId }
                this@AlbumItemsFragment.startSlideShow(slideShowEntries)
                Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_OPEN_SLIDESHOW.action)
            }
        })

        binding.entriesRv.adapter = adapter
    }

    private fun initAlbumDetailsObserver() {
        // Refreshes the adapter's header each time the details carry data.
        viewModel.albumDetails.observe(this@AlbumItemsFragment, Observer { response ->

            response?.data?.let { album ->
                adapter.setAlbumHeader(album.name, album.description)
            }
        })
    }

    private fun initReorderObserver() {
        viewModel.reorderAlbumResponse.observe(this@AlbumItemsFragment, Observer { response ->

            if (response?.status == Status.LOADING) {
                showLoadingDialog()
            } else if (response?.status == Status.SUCCESS) {

                hideLoadingDialog()
                // Action mode is only finished when the host is MaterialDesignActivity, the
                // activity type that starts it.
                if (requireActivity() is MaterialDesignActivity) {
                    finishActionMode()
                }
            } else if (response?.status == Status.ERROR) {
                onApiError(response.error)
            }
        })
    }

    /**
     * Kept in a field so editAlbum can remove this exact observer and onDestroyActionMode can
     * register it again.
     */
    private val entriesObserver = Observer<Resource<List<DisplayableAlbumItem>>> { response ->
        if (response?.status == Status.SUCCESS) {
            // A null list counts as empty. An empty album shows the add-memories prompt to writers
            // and the empty message to readers; a non-empty album shows neither.
            val emptyAlbum = response.data.isNullOrEmpty();
            val shouldAllowAddMemories = (emptyAlbum && hasWriteAccess)
            val shouldShowEmptyMessage = (emptyAlbum && !hasWriteAccess)
            adapter.enableAddMemories(shouldAllowAddMemories)
            binding.root.findViewById<View>(R.id.tvEmptyAlbum).visibility = if (shouldShowEmptyMessage) View.VISIBLE else View.GONE
        }
        // Runs on every status, not only SUCCESS, so LOADING and ERROR responses also submit
        // whatever data they carry.
        adapter.submitList(response?.data)
        adapter.refreshSlideShowBtn()
    }

    private fun initAlbumEntriesObserver() {
        viewModel.albumEntries.observe(this, entriesObserver)
    }

    /**
     * Each call observes the fresh LiveData that viewModel.deleteAlbum returns.
     */
    internal fun initDeleteAlbumObserver(album: Album) {
        viewModel.deleteAlbum(album).observe(this@AlbumItemsFragment, Observer { response ->

            if (response?.status == Status.LOADING) {
                showLoadingDialog()
            } else if (response?.status == Status.SUCCESS) {

                hideLoadingDialog()
                // Runs only while attached: the parent is told first, then the screen is popped.
                activity?.run {
                    notifyParentFragment()
                    onBackPressed()
                }
            } else if (response?.status == Status.ERROR) {
                onApiError(response.error)
            }
        })
    }

    private fun initDeleteAlbumEntriesObserver() {
        viewModel.deleteEntriesResponse.observe(this@AlbumItemsFragment, Observer { response ->

            if (response?.status == Status.LOADING) {
                showLoadingDialog()
            } else if (response?.status == Status.SUCCESS) {

                hideLoadingDialog()
                // The activity check keeps finishActionMode from running after the fragment has
                // detached.
                if (activity != null) {
                    finishActionMode()
                }
            } else if (response?.status == Status.ERROR) {
                onApiError(response.error)
            }
        })
    }

    private fun startSlideShow(entryIds: List<Long>?) {
        entryIds ?: return
        val slideShowIntent = slideShowIntent(requireContext(), entryIds)
        startActivity(slideShowIntent)
    }

    /**
     * Tells the parent, closes the toolbar mode, then reloads entries so the list reflects the
     * saved state.
     */
    private fun finishActionMode() {
        notifyParentFragment()
        actionMode?.finishMode()
        viewModel.refreshEntries()
    }

    private fun setOrganizeLayoutManager(isOrganizeMode: Boolean) {
        if (isOrganizeMode) {
            binding.entriesRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } else {

            // Two columns. Positions 0 and 1 span both. After that, position % 7 sets the width:
            // 2, 3 and 6 are full, while 0, 1, 4 and 5 are half. So 2 and 3 are full, 4 and 5 sit
            // side by side, 6 is full, 7 and 8 pair up, and 9 and 10 are full. Non-negative
            // positions never reach the else branch.
            binding.entriesRv.layoutManager = GridLayoutManager(requireContext(), 2).apply {

                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position < 2) {
                            2
                        } else {
                            when (position % 7) {
                                0, 1, 4, 5 -> 1
                                2, 3, 6 -> 2
                                else -> throw IllegalStateException("internal error")
                            }
                        }
                    }
                }
            }
        }

        // The adapter learns the mode after the layout manager has been swapped.
        adapter.enableOrganizeMode(isOrganizeMode)
    }

    override fun openBottomSheetDialog() {
        // A missing list counts as 0 entries, and a missing share URL becomes empty, so both flags
        // are false until the data loads.
        val hasEntries = (viewModel.albumEntries.value?.data?.size ?: 0) > 0
        val shareUrl = viewModel.albumDetails.value?.data?.shareUrl ?: ""
        val hasShareUrl = shareUrl.isNotEmpty()

        val fragment = AlbumOptionsPickerFragment.newInstance(hasEntries, hasShareUrl)
        fragment.show(childFragmentManager, "AlbumOptionsPickerFragment")

        Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_OPEN_SETTINGS.action)
    }

    private fun setDragSortListener() {
        dragSortRecycler.apply {
            setViewHandleId(R.id.album_reorder_image)
            // Each move marks the order dirty, swaps the items in the view model, and redraws the
            // whole adapter.
            setOnItemMovedListener { from, to ->
                hasReorderItems = true
                viewModel.swapPositions(from, to)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setOrganizeModeStyle() {
        binding.entriesRv.run {
            addItemDecoration(dragSortRecycler)
            addOnItemTouchListener(dragSortRecycler)
            addOnScrollListener(dragSortRecycler.scrollListener)
        }
    }

    private fun resetOrganizeModeStyle() {
        binding.entriesRv.run {
            removeItemDecoration(dragSortRecycler)
            removeOnItemTouchListener(dragSortRecycler)
            removeOnScrollListener(dragSortRecycler.scrollListener)
        }
    }

    override fun addMemories() {
        // Does nothing until album details are loaded. The target fragment and the album and
        // journal ids go to openExistingMoments.
        val album = viewModel.albumDetails.value?.data ?: return
        (requireActivity() as? MaterialDesignActivity)?.run {
            val args = bundleOf(
                    "albumId" to album.id,
                    "journalId" to album.journalId
            )
            openExistingMoments(targetFragment, args)
        }
    }

    override fun deleteAlbum() {
        // Does nothing without loaded details. Inside the dialog, this@run is the Album passed to
        // initDeleteAlbumObserver.
        viewModel.albumDetails.value?.data?.run {
            AlertDialog.Builder(requireContext(), R.style.Widget_Melmelin_AlertDialog).apply {
                setPositiveButton(R.string.dialog_delete) { _, _ ->
                    initDeleteAlbumObserver(this@run)
                    Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_DELETE.action)
                }
                setNegativeButton(R.string.dialog_not_now, null)
                setTitle(R.string.album_delete_dialog)
                setMessage(R.string.album_delete_album_confirmation)
                create()
                show()
            }
        }
    }

    override fun editAlbum() {
        // Order: clear the dirty flag, switch to the linear list, start the toolbar action mode
        // and listen to it, then swap the data source.
        hasReorderItems = false
        setOrganizeLayoutManager(true)
        actionMode = OrganizeAlbumActionMode()
        (requireActivity() as? MaterialDesignActivity)?.let {
            it.startToolbarActionMode(actionMode!!)
            actionMode?.onActionItemClickListener = this@AlbumItemsFragment
        }

        //remove status observer, then submit entry list to copied list in view model.
        viewModel.albumEntries.removeObserver(entriesObserver)
        // The entries observer was removed first, so later albumEntries updates cannot replace the
        // list being reordered.
        adapter.submitList(viewModel.copyAlbumEntries())
        setDragSortListener()
        setOrganizeModeStyle()
    }

    override fun renameAlbum() {
        viewModel.albumDetails.value?.data?.run {
            (requireActivity() as? MaterialDesignActivity)?.openEditOrNewAlbum(journalId, this, this@AlbumItemsFragment, RENAME_REQUEST_CODE)
        }
    }

    override fun shareAlbum() {
        val album = viewModel.albumDetails.value?.data ?: return

        // The chooser title includes the album name, and the share URL is sent as plain text.
        val shareSubject = resources.getString(R.string.album_share_title, album.name)
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, album.shareUrl)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, shareSubject))
    }

    override fun deleteItems() {
        AlertDialog.Builder(requireContext(), R.style.Widget_Melmelin_AlertDialog).apply {
            setPositiveButton(R.string.dialog_remove) { _, _ ->
                viewModel.deleteAlbumEntries(adapter.checkedEntries)
            }
            setNegativeButton(R.string.dialog_not_now, null)
            setTitle(R.string.album_remove_from_title)
            setMessage(R.string.album_remove_item_confirmation)
            create().show()
        }
    }


    /**
     * Undoes editAlbum: grid layout, cleared selection, detached drag helper, and the entries
     * observer registered again. LiveData gives a newly active observer its latest value, so the
     * adapter gets albumEntries back.
     */
    override fun onDestroyActionMode() {
        setOrganizeLayoutManager(false)
        adapter.checkedEntries.clear()
        resetOrganizeModeStyle()
        initAlbumEntriesObserver()
    }

    override fun saveOrganize() {
        // Without any drag move, no reorder request is sent.
        if (hasReorderItems) {
            viewModel.saveReorderEntries()
        }
    }
}
