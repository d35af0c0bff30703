/*
 * Shows the media picked for a new moment and lets the user edit each photo or video in the img.ly
 * editor, delete items, or go on to upload them. The fragment only renders and forwards:
 * AddMomentViewModel owns the items and sends one-shot signals through flows that the view
 * collects while started. Editing leaves through startPhotoEditor or startVideoEditor, which write
 * their output to a fresh cache file. It comes back through onActivityResult, which hands the
 * source and result URIs to the view model. The subscriberState field, fed by a flow, sets the
 * video trim limit and is passed to each item view when the list is rebuilt.
 */
package com.melmelin.feature.uploadmoment

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentAddMomentBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.uploadFlowRedirect
import com.melmelin.integration.imgly.ImglyEventTracker
import com.melmelin.integration.imgly.PhotoStickerConfiguration
import com.melmelin.integration.imgly.VideoStickerConfiguration
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logcat.logcat
import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder
import ly.img.android.pesdk.ui.activity.VideoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigTheme

@AndroidEntryPoint
class AddMomentFragment : Hilt_AddMomentFragment<FragmentAddMomentBinding>() {

    companion object {

        private const val TAG = "CreateMomentFragment"

        /**
         * Result key that another fragment sets; the listener registered in onCreate reacts by
         * asking the view model to update beans.
         */
        const val BEAN_ADDED_FRAGMENT_RESULT = "beanAdded"

        /**
         *  SUBSCRIBER LIMIT =  5 MIN (300 SECONDS)
         *  NON SUBSCRIBER LIMIT =  30 SEC
         **/
        const val SUBSCRIBER_VIDEO_LIMIT = 300L
        const val NON_SUBSCRIBER_VIDEO_LIMIT = 30L


        /**
         * Argument key read lazily into buttonSource and sent with the next-button event.
         */
        private const val BUTTON_SOURCE = "buttonPressed"

        /**
         * Request codes for the two editor launches; onActivityResult accepts either one and
         * handles both results the same way.
         */
        private const val IMAGE_RESULT = 1000
        private const val VIDEO_RESULT = 1001
    }

    @Inject
    lateinit var analytics: Analytics
    /**
     * Scoped to this fragment, so it survives configuration changes and is shared by all the
     * collectors and listeners below.
     */
    internal val viewModel: AddMomentViewModel by viewModels()

    /**
     * Starts false and changes only when the subscriberState flow emits a non-null value, so until
     * then videos are trimmed to the 30 second limit and item views receive false.
     */
    var subscriberState:Boolean = false

    /**
     * Resolved once from the "fromCalendar" argument: true gives ADD_MOMENT, while false or
     * missing arguments give NEW_ENTRY. It picks the analytics category for both the screen view
     * and the next-button event.
     */
    private val sourceCategory by lazy {
        if (arguments?.getBoolean("fromCalendar") == true)
            EventCategory.ADD_MOMENT
        else
            EventCategory.NEW_ENTRY
    }

    private val buttonSource: String? by lazy {
        arguments?.getString(BUTTON_SOURCE)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentAddMomentBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to the fragment's own lifecycle, so it stays registered when the view is
        // recreated; a result is delivered once the fragment is at least started.
        setFragmentResultListener(BEAN_ADDED_FRAGMENT_RESULT) { _, _ ->
            viewModel.updateBeans()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen()
        initListeners()
        subscribeUi()
    }

    private fun trackScreen() {
        // Only the calendar entry path tags the screen view with category "day"; any other keys
        // already in the map are sent as they are.
        if (sourceCategory == EventCategory.ADD_MOMENT) {
            leanplumParams["category"] = "day"
        }
        analytics.trackScreenView(
            sourceCategory,
            ScreenEvent.MOMENTS_DETAIL.eventName,
            leanplumParams
        )
    }

    private fun initListeners() {
        binding.uploadMomentToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Params are cleared first so keys from the screen view, such as category, are not sent
        // with this event; a missing button source is sent as an empty string.
        binding.uploadMoment.clickWithDebounce {
            leanplumParams.clear()
            leanplumParams["buttonSource"] = buttonSource ?: ""
            analytics.logEvent(
                category = sourceCategory,
                name = ActionEvent.MOMENTS_DETAIL_NEXT_BUTTON.eventName,
                params = leanplumParams
            )
            viewModel.upload()
        }
    }

    /**
     * Looks the channel up by its fixed name and deletes it only if it exists. Any exception is
     * printed and swallowed, so a failure here never stops processResult from passing the edit to
     * the view model.
     */
    private fun removeExportNotificationChannel() {
        try {
            val notificationManager =
                requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel("Export RenderService Channel")
            if (channel != null) notificationManager.deleteNotificationChannel(channel.id)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun subscribeUi() {

        // Rebuilds the whole item list on each distinct emission while the view is at least
        // started; distinctUntilChanged skips an equal list so the views are not recreated for
        // nothing.
        viewModel.addMomentItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { items ->
                logcat { "Create moment items: $items" }

                // Both the plural form and the number come from the item count; for example, three
                // items select the plural form and fill in 3.
                binding.uploadMomentToolbar.title =
                    String.format(
                        resources.getQuantityString(
                            R.plurals.add_a_memory,
                            items.size,
                            items.size
                        )
                    )
                // The container is cleared before adding, so it always mirrors the latest list
                // exactly, with one UploadMomentView per item in list order.
                binding.momentContainer.removeAllViews()

                items.map { item ->
                    val view = UploadMomentView(requireContext()).apply {
                        setListener(
                            object : UploadMomentView.AddMomentListener {
                                override fun onEditImage(createMomentItem: AddMomentItem) {
                                    startPhotoEditor(createMomentItem.mediaItem?.uri)
                                }

                                override fun onEditVideo(createMomentItem: AddMomentItem) {
                                    startVideoEditor(createMomentItem.mediaItem?.uri)
                                }

                                override fun onDeleteMoment(createMomentItem: AddMomentItem) {
                                    viewModel.deleteMoment(createMomentItem)
                                }

                                // Navigates only when a current journal is loaded; with no journal
                                // the tap does nothing.
                                override fun onAddChildClicked() {
                                    viewModel.currentJournal.value?.let {
                                        navigate(AddMomentFragmentDirections.addMomentToAddChild(it))
                                    }
                                }

                                override fun onAddPetClicked() {
                                    viewModel.currentJournal.value?.let {
                                        navigate(AddMomentFragmentDirections.addMomentToAddPet(it, 0L))
                                    }
                                }
                            }
                        )
                        // These values are read when the view is built, so a later change to
                        // chooseMediaParams or subscriberState reaches the item views only on the
                        // next list emission.
                        setParams(viewModel.chooseMediaParams.value)
                        setSubscriberStatus(subscriberState)
                        setItem(item)
                    }
                    binding.momentContainer.addView(view)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // These collectors run only between start and stop and restart on each start. Each flow
        // gets its own child launch because collect suspends, and one collector would otherwise
        // block the ones after it.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.uploadStartedFlow.collect {
                        (requireActivity() as MainActivity).showUploadMemorySnack()
                        uploadFlowRedirect(LeanplumVariables.screenToViewAfterUpload)
                    }
                }
                launch {
                    viewModel.unsupportedItemFlow.collect {
                        Toast.makeText(
                            requireContext(),
                            "$it files are currently unsupported for upload",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                launch {
                    viewModel.processingMemoriesFlow.collect {
                        binding.memoriesLoader.progressBar.goneIfNot(it)
                    }
                }
                launch {
                    viewModel.limitExceededFlow.collect {
                        // The value 25 only shows a snackbar. Any other value opens the limit
                        // bottom sheet, and 0 also disables the upload button first.
                        if (it == 25) {
                            Snackbar.make(
                                binding.root,
                                getString(R.string.choose_media_max),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        } else {
                            if(it == 0){
                                binding.uploadMoment.isEnabled = false
                            }
                            // Skips navigation when the bottom sheet is already the current
                            // destination, so repeated emissions do not stack it.
                            if (findNavController().currentDestination?.id != R.id.limit_bottom_sheet_fragment) {
                                navigate(AddMomentFragmentDirections.addMomentToLimitBottomsheet(it))
                            }
                        }
                    }
                }

                launch {
                    viewModel.subscriberState.collect {
                        if (it != null) {
                            subscriberState = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the editor event before checking the URI, so a null URI still records the tap but opens
     * no editor.
     */
    internal fun startPhotoEditor(uri: Uri?) {
        leanplumParams.clear()
        leanplumParams["add photo button"] = true
        analytics.logEvent(
            category = EventCategory.NEW_ENTRY,
            name = ActionEvent.MEDIA_EDITOR_BUTTON.eventName,
            params = leanplumParams
        )
        if (uri != null) {
            val photoEditorSettings = PhotoEditorSettingsList(true).also {
                (it.getSettingsModel(UiConfigTheme::class.java)).theme =
                    R.style.ImglyTheme
                it.getSettingsModel(LoadSettings::class.java).setSource(uri)
                val saveSettings = it.getSettingsModel(PhotoEditorSaveSettings::class.java)
                val cachePath = requireContext().cacheDir
                // A random UUID file name in the cache directory gives each edit its own output
                // file, so a new export never overwrites an earlier one.
                val uuid = UUID.randomUUID().toString()
                val data = Uri.fromFile(File(cachePath, "$uuid.jpg"))
                saveSettings.setOutputToUri(data)
            }
            val imglyPhotoStickers = PhotoStickerConfiguration().configStickers(photoEditorSettings).also {
                it.setEventTracker(ImglyEventTracker())
            }
            // The edited photo comes back to this fragment through onActivityResult with the
            // IMAGE_RESULT code.
            PhotoEditorBuilder(requireActivity())
                .setSettingsList(imglyPhotoStickers)
                .startActivityForResult(this, IMAGE_RESULT)
            imglyPhotoStickers.release()
        }
    }

    internal fun startVideoEditor(uri: Uri?) {
        // set maximum video duration based on user's subscription plan
        val limit = if(subscriberState){
            SUBSCRIBER_VIDEO_LIMIT
        } else {
            NON_SUBSCRIBER_VIDEO_LIMIT
        }

        if (uri != null) {
            val videoEditorSettingsList = VideoEditorSettingsList(true)
                .also {
                    (it.getSettingsModel(UiConfigTheme::class.java)).theme =
                        R.style.ImglyTheme
                    it.getSettingsModel(LoadSettings::class.java).setSource(uri)
                    it.getSettingsModel(TrimSettings::class.java).apply {
                        // For example, a subscriber gets 300 seconds and anyone else 30; with
                        // IF_NEEDED the editor forces trimming only when the clip is longer than
                        // that limit.
                        setMaximumVideoLength(limit, TimeUnit.SECONDS)
                        setForceTrimMode(TrimSettings.ForceTrim.IF_NEEDED)
                    }

                    val saveSettings = it.getSettingsModel(VideoEditorSaveSettings::class.java)
                    val cachePath = requireContext().cacheDir
                    val uuid = UUID.randomUUID().toString()
                    val data = Uri.fromFile(File(cachePath, "$uuid.mp4"))
                    saveSettings.setOutputToUri(data)
                }
            val imglyVideoStickers = VideoStickerConfiguration()
                .configStickers(videoEditorSettingsList).also {
                    it.setEventTracker(ImglyEventTracker())
                }
            VideoEditorBuilder(requireActivity())
                .setSettingsList(imglyVideoStickers)
                .startActivityForResult(this, VIDEO_RESULT)
            imglyVideoStickers.release()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result without an Intent is ignored entirely, cancellation included, so the cancel
        // toast appears only when the editor returns data.
        if (data == null) {
            return
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                // RESULT_OK with any other request code is ignored; EditorSDKResult reads the
                // source and exported URIs from the returned Intent.
                if (requestCode == IMAGE_RESULT || requestCode == VIDEO_RESULT) {
                    val result = EditorSDKResult(data)
                    processResult(result.sourceUri, result.resultUri)
                }
            }
            Activity.RESULT_CANCELED -> {
                processEditorCancel()
            }
        }
    }

    private fun processEditorCancel() {
        Toast.makeText(requireContext(), getString(R.string.editor_cancelled), Toast.LENGTH_SHORT)
            .show()
    }

    private fun processResult(sourceUri: Uri?, resultUri: Uri?) {
        // Hack to access editor VideoRenderService internal code and remove added notification.
        removeExportNotificationChannel()
        // Forwards the edit only when both URIs are present; if either is null the edit is dropped
        // without notice.
        if (sourceUri != null && resultUri != null) {
            viewModel.processResult(sourceUri, resultUri)
        }
    }

}
