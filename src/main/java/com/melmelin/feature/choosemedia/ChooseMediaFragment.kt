/*
 * Lets the user pick photos and videos from the device, shown in two linked lists: a horizontal
 * pager with one item per page and a grid with date headers. Selection state lives in the view
 * model. Both lists forward taps to it, and the fragment collects its flows while started, copying
 * the UI state into canSelectMore, the toolbar title, the Next button and the camera and quote
 * actions. Picking in the grid scrolls the pager to that item, and snapping the pager scrolls the
 * grid, with interactionFromViewPager keeping the two from feeding back. On Android 14 and later,
 * each resume checks whether media access is limited to a user-chosen subset and, if so, offers a
 * way to choose again.
 */
package com.melmelin.feature.choosemedia

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentChooseMediaBinding
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.Media
import com.melmelin.domain.model.MediaAlbum
import com.melmelin.domain.model.choosemedia.ChooseMediaItem
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.ui.SnapOnScrollListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Hilt injects analytics before the fragment is attached, so it can be used from any view
 * callback.
 */
@AndroidEntryPoint
class ChooseMediaFragment : Hilt_ChooseMediaFragment<FragmentChooseMediaBinding>() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * True while the pager is being dragged or a pager checkbox was toggled. Only then does a
     * pager snap scroll the grid. It is cleared when the pager settles and on grid taps, so a
     * pager scroll started by a grid tap does not scroll the grid back.
     */
    private var interactionFromViewPager = false
    /**
     * Copied from viewModel.subscriberLimit. When the selection is full, true shows a snackbar and
     * false opens the limit bottom sheet.
     */
    internal var subscriberLimit = false

    internal val viewModel: ChooseMediaViewModel by viewModels()
    /**
     * Registered as a field, so it is set up before the fragment is created, as the result API
     * requires. The view model is told about the result either way. Only when access is not
     * limited to a user-chosen subset is the reselection layout passed through goneIfNot(false).
     */
    private val mediaReselectionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (hasUserSelectedMediaPermissions(permissions)) {
            viewModel.permissionsChanged()
        } else {
            viewModel.permissionsChanged()
            binding.mediaReselectionLayout.goneIfNot(false)
        }
    }

    /**
     * Analytics category for the camera and quote actions. It is ADD_MOMENT only when the
     * arguments say fromCalendar is true, and NEW_ENTRY otherwise, including when there are no
     * arguments. Lazy, so the arguments are read once, on first use.
     */
    private val sourceCategory by lazy {
        if (chooseMediaParams()?.fromCalendar == true) {
            EventCategory.ADD_MOMENT
        } else {
            EventCategory.NEW_ENTRY
        }
    }

    /**
     * Reads the "chooseMediaParams" parcelable from the arguments, or returns null when there are
     * no arguments or no such key. The class-typed overload is used above SDK 33, and the
     * deprecated untyped one on older releases.
     */
    private fun chooseMediaParams(): ChooseMediaParams? = if (Build.VERSION.SDK_INT > 33) {
        arguments?.getParcelable(
            "chooseMediaParams",
            ChooseMediaParams::class.java,
        )
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<ChooseMediaParams>(
            "chooseMediaParams",
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentChooseMediaBinding.inflate(inflater, container, false)

    /**
     * Listeners are set up before the adapters, and setupAdapters ends by starting flow
     * collection. So the first state emission finds the nav bar and toolbar already wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupAdapters()
    }

    /**
     * Cached from the UI state in onSelectionStateChange. It stays true until the first state that
     * has both selections and uploadsLeft. Both tap handlers check it before adding an item.
     */
    private var canSelectMore = true

    override fun onResume() {
        super.onResume()
        // A player is created on every resume. onDestroyView releases it.
        binding.chooseMediaViewpager.createPlayer()
        binding.navView.selectedItemId = R.id.media
        // The partial media access permission READ_MEDIA_VISUAL_USER_SELECTED only exists from API
        // 34, UPSIDE_DOWN_CAKE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            checkStoragePermissions()
        }
    }

    @Suppress("LongMethod")
    private fun setupAdapters() {
        val vpAdapter = ChooseMediaVPagerAdapter(
            chooseMediaAdapterListener = object : ChooseMediaVPagerAdapter.ChooseMediaVPagerAdapterListener {
                override fun onMediaItemClicked(mediaItem: Media) {
                    showImagePreview(mediaItem)
                }

                // A blocked check returns before the view model is told, so the selection map
                // never goes over the limit. Unchecking is always allowed, because only isChecked
                // == true is blocked. A null uploadsLeft is shown as 0.
                override fun onCheckedChanged(mediaItemId: Long, isChecked: Boolean) {
                    interactionFromViewPager = true
                    if (!canSelectMore && isChecked) {
                        if (subscriberLimit) {
                            showBulkUploadLimitSnack()
                        } else {
                            showLimitBottomSheet(viewModel.uiState.value.uploadsLeft ?: 0)
                        }
                        return
                    }

                    viewModel.updateSelectionMap(mediaItemId)
                }
            },
            videoPlayerActionListener = binding.chooseMediaViewpager,
        )

        // The snap helper stops the horizontal list on one whole item at a time, so it acts as a
        // pager, and it is what SnapOnScrollListener reads the snapped position from.
        val vpSnapHelper = PagerSnapHelper()
        vpSnapHelper.attachToRecyclerView(binding.chooseMediaViewpager)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.chooseMediaViewpager.layoutManager = linearLayoutManager
        binding.chooseMediaViewpager.adapter = vpAdapter
        // With no item animator, resubmitted lists after a selection change update in place
        // without change animations.
        binding.chooseMediaViewpager.itemAnimator = null

        // One scroller is reused for every grid sync, and only its targetPosition is reset.
        // SNAP_TO_START brings the matching grid item to the top edge instead of the nearest edge.
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        binding.chooseMediaViewpager.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper = vpSnapHelper,
                onSnapScrollState = { newState ->
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> if (interactionFromViewPager) interactionFromViewPager = false
                        RecyclerView.SCROLL_STATE_DRAGGING -> interactionFromViewPager = true
                        else -> Unit
                    }
                },
                onSnapPositionChangeListener = { pos ->
                    binding.chooseMediaViewpager.clearMediaItem()
                    vpAdapter.getItemIdForPosition(pos)?.let { id ->
                        if (interactionFromViewPager) {
                            getPositionOfBottomItem(id).let { position ->
                                if (position != RecyclerView.NO_POSITION) {
                                    smoothScroller.targetPosition = position
                                    binding.chooseMediaRv.layoutManager?.startSmoothScroll(smoothScroller)
                                }
                            }
                        }
                    }
                },
            ),
        )

        val folderSelectionAdapter = FolderAdapter(
            listener = { mediaFolder ->
                onFolderSelected(mediaFolder)
            },
        )

        binding.folderSelectionRv.adapter = folderSelectionAdapter

        // Grid taps on rows with no media item, such as date headers, do nothing. A null
        // selectionOrder means the item is not selected yet, so at the limit only new additions
        // are blocked and deselecting still works.
        val chooseMediaAdapter = ChooseMediaAdapter(
            listener = { pagerItem ->
                pagerItem.mediaItem?.id?.let { id ->
                    if (!canSelectMore && pagerItem.selectionOrder == null) {
                        if (subscriberLimit) {
                            showBulkUploadLimitSnack()
                        } else {
                            showLimitBottomSheet(viewModel.uiState.value.uploadsLeft ?: 0)
                        }
                        return@ChooseMediaAdapter
                    }

                    viewModel.updateSelectionMap(id)
                    // Cleared before the pager is moved, so the snap that follows does not scroll
                    // the grid back.
                    interactionFromViewPager = false
                    processNewSelection(id)
                }
            },
        )

        // Three spans per row. Headers take all 3 and each media item takes 1, so media fill rows
        // of three under their date header.
        val gridLayoutManager = ChooseMediaGridLayoutManager(requireContext(), SPAN_COUNT_DATE)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 0 is a date header spanning the whole row
            override fun getSpanSize(position: Int): Int = when (chooseMediaAdapter.getItemViewType(position)) {
                0 -> SPAN_COUNT_DATE
                else -> SPAN_COUNT_MEDIA
            }
        }
        binding.chooseMediaRv.itemAnimator = null
        binding.chooseMediaRv.adapter = chooseMediaAdapter
        binding.chooseMediaRv.layoutManager = gridLayoutManager
        binding.chooseMediaRv.adapter = chooseMediaAdapter

        subscribeUi(chooseMediaAdapter, vpAdapter, folderSelectionAdapter)
    }

    @Suppress("MagicNumber")
    private fun setupListeners() {
        binding.chooseMediaToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Popping choose_media inclusively takes this screen off the back stack. Missing params
        // fall back to fromCalendar = false and today's date. Only items with a selectionOrder are
        // passed on, and an empty array is passed when mediaItems has no value.
        binding.chooseMediaNext.clickWithDebounce {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.choose_media, true)
                .build()
            val fragmentParameters = chooseMediaParams()
            val chooseMediaParams = ChooseMediaParams(
                fromCalendar = fragmentParameters?.fromCalendar ?: false,
                date = fragmentParameters?.date ?: LocalDate.now(),
            )
            val action = ChooseMediaFragmentDirections.chooseMediaToAddMoment(
                chooseMediaParams = chooseMediaParams,
                chooseMediaItems = viewModel.mediaItems.value?.filter {
                    it.selectionOrder != null
                }?.toTypedArray() ?: arrayOf(),
                buttonPressed = ActionEvent.ADD_PHOTO_BUTTON.eventName,
            )
            navigate(action, navOptions)
        }

        // Clearing the Glide request frees the preview image before the container is hidden.
        binding.chooseMediaPreviewContainer.clickWithDebounce {
            Glide.with(requireContext()).clear(binding.chooseMediaPreview)
            binding.chooseMediaPreviewContainer.isGone = true
        }

        // Any touch on the backdrop closes the album picker and returns the nav bar to Media.
        // Returning true consumes the touch, so nothing below the backdrop gets it.
        binding.albumSelectionBgProtection.setOnTouchListener { _, _ ->
            hideFolderSelection()
            binding.navView.selectedItemId = R.id.media
            return@setOnTouchListener true
        }

        binding.navView.setOnItemSelectedListener { item ->
            return@setOnItemSelectedListener when (item.itemId) {
                R.id.albums -> {
                    showFolderSelection()
                    true
                }

                // Re-applying the current state restores the selection title, which the album
                // picker and album labels replaced. Items other than Albums and Media return
                // false, so they are not shown as selected. Camera and quote clicks are wired in
                // onSelectionStateChange instead.
                R.id.media -> {
                    hideFolderSelection()
                    viewModel.clearAlbumSelection()
                    onSelectionStateChange(viewModel.uiState.value)
                    true
                }

                else -> false
            }
        }

        // Tapping Albums again while it is already selected reopens the picker.
        binding.navView.setOnItemReselectedListener { item ->
            when (item.itemId) {
                R.id.albums -> {
                    showFolderSelection()
                }

                else -> Unit
            }
        }
    }

    /**
     * Runs in the view lifecycle scope. repeatOnLifecycle cancels every collector when the view
     * drops below STARTED and relaunches them when it is started again. Each flow has its own
     * child coroutine, so one slow collector does not hold up the others.
     */
    private fun subscribeUi(
        chooseMediaAdapter: ChooseMediaAdapter,
        chooseMediaVPagerAdapter: ChooseMediaVPagerAdapter,
        folderSelectionAdapter: FolderAdapter,
    ) = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.mediaItems.collect {
                    chooseMediaAdapter.submitList(it)
                }
            }
            launch {
                viewModel.pagerItems.collect {
                    chooseMediaVPagerAdapter.submitList(it)
                }
            }
            launch {
                viewModel.albums.collect {
                    folderSelectionAdapter.submitList(it)
                }
            }
            launch {
                viewModel.uiState.collect { uiState ->
                    onSelectionStateChange(uiState)
                }
            }
            launch {
                viewModel.subscriberLimit.collect {
                    subscriberLimit = it
                }
            }
        }
    }

    /**
     * Scrolls the pager only when the id is now among the selections, that is, right after it was
     * selected, not deselected. The distance is measured from the pager's first visible position.
     * For example, from 2 to 10 is 8 > 6, so it jumps. From 2 to 7 is 5, so it scrolls smoothly.
     * Posting runs the scroll after the current tap has been handled.
     */
    private fun processNewSelection(
        mediaItemId: Long,
    ) {
        if (viewModel.uiState.value.selections?.find { it.id == mediaItemId } != null) {
            val vpAdapter = binding.chooseMediaViewpager.adapter as ChooseMediaVPagerAdapter
            val vpLayoutManager = binding.chooseMediaViewpager.layoutManager as LinearLayoutManager

            val lastVisibleItemPosition = vpLayoutManager.findFirstVisibleItemPosition()
            val newItemPosition = vpAdapter.getPositionForId(mediaItemId)
            binding.chooseMediaViewpager.post {
                if (abs(newItemPosition - lastVisibleItemPosition) > MAX_SMOOTH_SCROLL_DISTANCE) {
                    binding.chooseMediaViewpager.scrollToPosition(newItemPosition)
                } else {
                    binding.chooseMediaViewpager.smoothScrollToPosition(newItemPosition)
                }
            }
        }
    }

    /**
     * Ignores states until both selections and uploadsLeft are known. The camera and quote items
     * are re-bound on each accepted state. With uploads left and nothing selected, camera opens
     * capture and quote opens add-moment with one media-less item. Otherwise both only offer to
     * clear the selection.
     */
    internal fun onSelectionStateChange(selectionState: ChooseMediaUiState) {
        val selection = selectionState.selections
        val uploadsLeft = selectionState.uploadsLeft
        if (selection == null || uploadsLeft == null) return
        canSelectMore = selectionState.canSelectMore
        binding.chooseMediaNext.isEnabled = selectionState.canUpload
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.choose_media, true)
            .build()
        val fragmentParameters = chooseMediaParams()
        val fromCalendar = fragmentParameters?.fromCalendar ?: false
        val unsafeDate = fragmentParameters?.date
        val date = unsafeDate ?: LocalDate.now()

        if (uploadsLeft > 0 && selection.isEmpty()) {
            binding.navView.menu.findItem(R.id.camera).clickWithDebounce {
                analytics.logEvent(
                    sourceCategory,
                    ActionEvent.CAMERA_CAPTURE_BUTTON.eventName,
                )
                val action = ChooseMediaFragmentDirections.chooseMediaToUploadCamera(
                    buttonPressed = ActionEvent.CAMERA_CAPTURE_BUTTON.eventName,
                    chooseMediaParams = ChooseMediaParams(
                        fromCalendar = fromCalendar,
                        date = date,
                    ),
                )
                navigate(action, navOptions)
            }

            binding.navView.menu.findItem(R.id.quote).clickWithDebounce {
                analytics.logEvent(
                    sourceCategory,
                    ActionEvent.ADD_TEXT_BUTTON.eventName,
                )
                val action = ChooseMediaFragmentDirections.chooseMediaToAddMoment(
                    chooseMediaParams = ChooseMediaParams(
                        fromCalendar = fromCalendar,
                        date = date,
                    ),
                    chooseMediaItems = arrayOf(
                        ChooseMediaItem(null, 0, null, false),
                    ),
                    buttonPressed = ActionEvent.ADD_TEXT_BUTTON.eventName,
                )
                navigate(action, navOptions)
            }
        } else {
            binding.navView.menu.findItem(R.id.camera).clickWithDebounce {
                showClearSelectionSnack()
            }

            binding.navView.menu.findItem(R.id.quote).clickWithDebounce {
                showClearSelectionSnack()
            }
        }

        // The title changes only while the count fits in uploadsLeft. For example, 3 selected with
        // 5 left shows the plural string for 3. If the count goes over the limit, the previous
        // title stays.
        if (selection.size <= uploadsLeft) {
            if (selection.isEmpty()) {
                binding.chooseMediaToolbar.title = getString(R.string.choose_media_add_a_memory)
            } else {
                binding.chooseMediaToolbar.title = resources.getQuantityString(
                    R.plurals.add_a_memory,
                    selection.size,
                    selection.size,
                )
            }
        }
    }

    /**
     * Anchored to the nav bar so the snackbar shows above it rather than over it.
     */
    private fun showBulkUploadLimitSnack() {
        Snackbar.make(
            binding.root,
            getString(R.string.choose_media_max),
            Snackbar.LENGTH_LONG,
        ).apply {
            anchorView = binding.navView
            show()
        }
    }

    private fun showClearSelectionSnack() {
        val message = getString(R.string.choose_media_clear_selections)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
            anchorView = binding.navView
            // The Clear action empties the selection through the view model, and the new state
            // then re-enables the camera and quote actions.
            setAction(getString(R.string.clear)) {
                viewModel.clearSelections()
            }
            show()
        }
    }

    /**
     * Maps a media id to its grid adapter position. It gives NO_POSITION when the grid has no
     * ChooseMediaAdapter, including when it has no adapter at all.
     */
    private fun getPositionOfBottomItem(
        fromMediaItemId: Long,
    ) = binding.chooseMediaRv.adapter.let { adapter ->
        if (adapter is ChooseMediaAdapter) {
            adapter.getPositionOfItem(fromMediaItemId)
        } else {
            RecyclerView.NO_POSITION
        }
    }

    private fun showLimitBottomSheet(numUploadsLeft: Int) {
        // The remaining upload count is passed to the bottom sheet as a navigation argument.
        val action = ChooseMediaFragmentDirections.chooseMediaToLimitBottomsheet(numUploadsLeft)
        navigate(action)
    }

    private fun showImagePreview(mediaItem: Media) {
        Glide.with(requireContext())
            .load(mediaItem.uri)
            .into(binding.chooseMediaPreview)
        binding.chooseMediaPreviewContainer.isVisible = true
    }

    private fun showFolderSelection() {
        binding.albumSelectionBgProtection.isVisible = true
        binding.folderSelectionCard.isVisible = true
        // This title stays until Media is chosen again or an album is picked.
        binding.chooseMediaToolbar.title = getString(R.string.choose_media_select_album)
    }

    private fun hideFolderSelection() {
        binding.albumSelectionBgProtection.isVisible = false
        binding.folderSelectionCard.isVisible = false
    }

    private fun onFolderSelected(mediaFolder: MediaAlbum) {
        viewModel.selectAlbum(mediaFolder.id)
        // Hiding is posted, so the picker closes after the current click dispatch returns. The
        // toolbar title changes at once.
        binding.folderSelectionRv.post {
            hideFolderSelection()
        }
        binding.chooseMediaToolbar.title = mediaFolder.label
    }

    /**
     * Releases the player created in onResume. It also detaches the scroll listeners, whose
     * lambdas refer to the binding and adapters, before the view goes away.
     */
    override fun onDestroyView() {
        binding.chooseMediaViewpager.releasePlayer()
        binding.chooseMediaViewpager.clearOnScrollListeners()
        binding.chooseMediaRv.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * While access is limited to a user-chosen subset, the reselection banner is shown and its
     * button lets the user choose again. If the banner was visible but access is no longer
     * limited, the view model is told before the banner is hidden.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun checkStoragePermissions() {
        if (hasUserSelectedMediaPermissions()) {
            binding.mediaReselectionLayout.isVisible = true
            binding.manageMediaSelectionButton.clickWithDebounce {
                reselectMedia()
            }
        } else {
            if (binding.mediaReselectionLayout.isVisible) {
                viewModel.permissionsChanged()
            }
            binding.mediaReselectionLayout.isGone = true
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun reselectMedia() {
        // Asks for full image and video access together with user-selected access. The launcher
        // callback then sorts out the result.
        mediaReselectionLauncher.launch(
            STORAGE_PERMISSIONS_34,
        )
    }

    /**
     * True only for partial access: user-selected is granted and both full image and full video
     * access are not. With no map, it checks the live grant state. With a map, a missing key
     * counts as not matching. For example, USER_SELECTED=true, VIDEO=false, IMAGES=false gives
     * true. IMAGES=true or no VIDEO entry gives false.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun hasUserSelectedMediaPermissions(
        permissions: Map<String, Boolean>? = null,
    ): Boolean {
        return if (permissions == null) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO,
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES,
                ) != PackageManager.PERMISSION_GRANTED
        } else {
            permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true &&
                permissions[Manifest.permission.READ_MEDIA_VIDEO] == false &&
                permissions[Manifest.permission.READ_MEDIA_IMAGES] == false
        }
    }

    companion object {
        /**
         * Span sizes used by the grid's spanSizeLookup: 1 for media, 3 for date headers, with the
         * grid created at 3 spans.
         */
        private const val SPAN_COUNT_MEDIA = 1
        private const val SPAN_COUNT_DATE = 3
        private const val NO_SELECTED_POSITION = -1
        /**
         * Pager jumps larger than this many positions skip the smooth scroll in
         * processNewSelection.
         */
        private const val MAX_SMOOTH_SCROLL_DISTANCE = 6
        const val BULK_UPLOAD_LIMIT = 25
        const val SUBSCRIBER_UPLOAD_LIMIT = -1

        /**
         * The permission set requested when the user chooses media again.
         */
        private val STORAGE_PERMISSIONS_34 = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
        )
    }
}
