/*
 * Shows a day's memories in a list and routes what the user does there. Several view-model flows
 * feed a DayMomentAdapter, and the adapter's click callbacks become analytics events, view-model
 * calls, confirmation dialogs, viewer activities or calls on the host-supplied
 * dayMomentViewActions. The flows are collected only while the view lifecycle is at least STARTED.
 * Sharing downloads the entry's media on the IO dispatcher into the cache directory, exposes it
 * through a FileProvider URI and opens a share chooser. Clicks that go through
 * dayMomentViewActions do nothing while the host has not set it.
 */
package com.melmelin.feature.daymoment

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.databinding.FragmentDayMomentViewBinding
import com.melmelin.domain.enums.CommentType
import com.melmelin.domain.model.Entry
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.ReplyData
import com.melmelin.domain.model.User
import com.melmelin.feature.daymoment.adapter.DayMomentAdapter
import com.melmelin.feature.imageviewer.ImageViewerActivity
import com.melmelin.feature.videoviewer.VideoViewerActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DayMomentViewFragment :
    Hilt_DayMomentViewFragment<FragmentDayMomentViewBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes but is not shared with the activity.
     */
    private val viewModel: DayMomentViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set by the host. While it is null, the edit, add, print, flashback and reaction-list clicks
     * are silently dropped.
     */
    var dayMomentViewActions: DayMomentViewAction? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDayMomentViewBinding {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        return FragmentDayMomentViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Each new view gets a fresh adapter. dayMomentListener is declared further down, but
        // property initializers run during construction, so it is already set by the time
        // onViewCreated calls this.
        val dayMomentAdapter = DayMomentAdapter(dayMomentListener)
        binding.dayMomentRecycler.adapter = dayMomentAdapter
        // Tells RecyclerView that adapter content changes do not change the recycler's own size,
        // so it can skip relayout of itself.
        binding.dayMomentRecycler.setHasFixedSize(true)
        subscribeUi(dayMomentAdapter)
    }

    private fun subscribeUi(dayMomentAdapter: DayMomentAdapter) {
        // Uses the view lifecycle scope so the collectors are cancelled when the view is destroyed
        // and never touch a stale binding or adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the children when the view drops below STARTED and
            // relaunches them when it returns. Each flow needs its own launch because collect
            // suspends indefinitely, so collecting in sequence would block every later flow.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.dayMomentItems.collect {
                        dayMomentAdapter.submitList(it)
                    }
                }
                launch {
                    viewModel.ownerParams.collect {
                        dayMomentAdapter.ownerParams = it
                    }
                }
                launch {
                    // Null emissions are ignored, so the adapter keeps the last non-null user.
                    viewModel.user.collect {
                        if (it != null) {
                            dayMomentAdapter.user = it
                        }
                    }
                }
                launch {
                    // Null means no error, so only non-null values reach showMessage.
                    viewModel.errorFlow.collect {
                        if (it != null) {
                            showMessage(it)
                        }
                    }
                }
                launch {
                    // The emitted value is not read; each emission shows the pinned toast.
                    viewModel.pinnedSuccess.collect {
                        Toast.makeText(
                            requireContext(),
                            R.string.day_moment_pinned_message,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                launch {
                    // As with user, null emissions leave the previous flashback entry on the
                    // adapter.
                    viewModel.flashbackEntries.collect {
                        if (it != null) {
                            dayMomentAdapter.flashbackEntry = it
                        }
                    }
                }
            }
        }

    }

    private val dayMomentListener = object : DayMomentAdapter.DayMomentClickListener {
        override fun onEmotionClicked(user: User?, entryData: EntryData, liked: Boolean) {
            // The analytics event is logged before the view model handles the reaction.
            analytics.logEvent(EventCategory.DAY, ActionEvent.LOVE_MOMENT_BUTTON.eventName)
            viewModel.onEmotionClicked(user, entryData, liked)
        }

        override fun onImageClicked(entryData: EntryData) {
            navigateToImageOrVideoPlayer(entryData)
        }

        override fun onMemoryDeleteClicked(entry: Entry) {
            showDeleteMemoryConfirmation(entry)
        }

        override fun onMemoryPrintClicked() {
            showPrintDialog()
        }

        override fun onMemoryShareClicked(entry: Entry) {
            showShareSheet(entry)
        }

        override fun onMemoryDownloadClicked(entry: Entry) {
            viewModel.downloadEntry(entry)
        }

        override fun onEmotionCountClicked(entryData: EntryData) {
            showUsersWhoReacted(entryData)
        }

        override fun onDeleteComment(entry: Entry, commentId: Long, commentType: CommentType) {
            showDeleteCommentConfirmation(entry, commentId, commentType)
        }

        override fun onReplyClicked(replyData: ReplyData) {
            analytics.logEvent(EventCategory.DAY, ActionEvent.COMMENT_REPLY_BUTTON.eventName)
            viewModel.onReplyClicked(replyData)
        }

        override fun onReplyCancelled() {
            viewModel.onReplyCancelled()
        }

        override fun onPostClicked(entry: Entry, commentDetails: String) {
            analytics.logEvent(EventCategory.DAY, ActionEvent.POST_COMMENT_BUTTON.eventName)
            // The keyboard is hidden before posting so it does not stay open over the updated
            // list.
            hideKeyboard()
            viewModel.onPostClicked(entry, commentDetails)
        }

        override fun flashbackClicked(entry: Entry) {
            openFlashbackDayMoment(entry)
        }

        override fun onEditMemoryClicked(entry: Entry) {
            dayMomentViewActions?.onEditMemory(entry.entryId)
        }

        override fun onPinAsDayPhoto(entry: Entry) {
            viewModel.onPinAsDayPhoto(entry)
        }

        override fun onAddMemoryClicked() {
            dayMomentViewActions?.onAddNewMemory()
        }
    }

    private fun navigateToImageOrVideoPlayer(entryData: EntryData) {
        // Only PHOTO entries open a viewer; taps on other entry types do nothing.
        if (entryData.entry.entryType == EntryType.PHOTO) {
            val intent: Intent
            when (entryData.entry.attachmentType) {
                AttachmentType.VIDEO -> {
                    // attachmentEncoded is nullable and only an explicit false shows the
                    // processing dialog. Null is treated as encoded and opens the video player.
                    if (entryData.entry.attachmentEncoded == false) {
                        showProcessingDialog()
                        return
                    }
                    intent = Intent(requireContext(), VideoViewerActivity::class.java)
                    // The viewer receives only the entry id under the "entryId" key and must load
                    // the entry itself.
                    intent.putExtra("entryId", entryData.entry.entryId)
                    startActivity(intent)
                }

                else -> {
                    intent = Intent(requireContext(), ImageViewerActivity::class.java)
                    intent.putExtra("entryId", entryData.entry.entryId)
                    startActivity(intent)
                }
            }
        }
    }

    private fun openFlashbackDayMoment(entry: Entry) {
        // entry.date must match yyyy-MM-dd exactly. Any other text throws a
        // DateTimeParseException, which nothing here catches.
        val date = LocalDate.parse(
            entry.date,
            DateTimeFormatter.ofPattern("yyyy-MM-dd"),
        )
        dayMomentViewActions?.onOpenFlashback(entry.entryId, date)
    }

    private fun showUsersWhoReacted(entryData: EntryData) {
        // Deleted reactions are left out. A null emotions list yields an empty id list, and the
        // host callback is still called with it.
        val userIds = entryData.emotions
            ?.filterNot { it.deleted }
            ?.map { it.emotionUserId } ?: emptyList()
        dayMomentViewActions?.onOpenDayViewUser(entryData.entry.entryJournalId, userIds)
    }

    private fun showProcessingDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.processing_video_title))
            .setMessage(getString(R.string.processing_video_message))
            .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()
    }

    private fun showDeleteMemoryConfirmation(entry: Entry) {
        // The entry is deleted only from the positive button; the empty negative handler just lets
        // the dialog close.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.day_view_delete_memory_title)
            .setMessage(R.string.day_view_delete_memory_summary)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.onDeleteEntry(entry)
            }.setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    private fun showDeleteCommentConfirmation(entry: Entry, commentId: Long, commentType: CommentType) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.day_view_delete_comment_title)
            .setMessage(R.string.day_view_delete_comment_summary)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.onDeleteComment(entry, commentId, commentType)
            }.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun showPrintDialog() {
        dayMomentViewActions?.onPrintMemory()
    }

    private fun showShareSheet(entry: Entry) {
        // The download and intent building run on Dispatchers.IO inside the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val dataShare = Intent()
                dataShare.apply {
                    // The grant flags let the receiving app open the content URI attached below.
                    this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    this.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    this.action = Intent.ACTION_SEND
                    this.putExtra(
                        Intent.EXTRA_TEXT,
                        entry.caption + getString(R.string.hashtag_postfix),
                    )
                    this.type = "text/plain"
                }

                // Only photo entries attach media. A null attachmentType means a plain photo
                // shared from its medium blob URL, VIDEO shares attachmentUrl, and any other
                // attachment type falls back to text only.
                val uri: Uri? = if (entry.entryType == EntryType.PHOTO) {
                    when (entry.attachmentType) {
                        null -> {
                            // A failed download abandons the whole share silently by returning
                            // from withContext, so no chooser appears.
                            val file = try { getFromUrl(entry.blob.medium) } catch (exception: IOException) { return@withContext }
                            val fileUri: Uri = FileProvider.getUriForFile(
                                requireContext().applicationContext,
                                "com.melmelin.fileprovider",
                                file,
                            )
                            dataShare.putExtra(Intent.EXTRA_STREAM, fileUri)
                            // Replaces the text/plain type so receivers treat the intent as an
                            // image; the caption text is still sent as EXTRA_TEXT.
                            dataShare.type = "image/jpg"
                            fileUri
                        }

                        AttachmentType.VIDEO -> {
                            val file = try { getFromUrl(entry.attachmentUrl) } catch (exception: IOException) { return@withContext }
                            val fileUri: Uri = FileProvider.getUriForFile(
                                requireContext().applicationContext,
                                "com.melmelin.fileprovider",
                                file,
                            )
                            dataShare.putExtra(Intent.EXTRA_STREAM, fileUri)
                            dataShare.type = "video/mp4"
                            fileUri
                        }

                        else -> {
                            null
                        }
                    }
                } else {
                    null
                }
                dataShare.apply {
                    // Putting the URI in clipData as well as EXTRA_STREAM lets the read and write
                    // grant flags apply to the shared file.
                    this.clipData = ClipData.newRawUri("", uri)
                }
                // If the coroutine was cancelled during the download, for example because the view
                // was destroyed, the chooser is not started.
                if (isActive) {
                    // When no installed app can handle the intent, resolveActivity returns null
                    // and nothing is shown.
                    if (dataShare.resolveActivity(requireContext().packageManager) != null) {
                        startActivity(
                            Intent.createChooser(
                                dataShare,
                                "Share this memory with...",
                            ),
                        )
                    }
                }
            }
        }
    }

    // Downloads the media into the cache directory, named after the last path segment of the URL.
    private fun getFromUrl(mediaUri: String?): File {

        val filename = mediaUri?.split("/")?.last()
        val file = File(requireActivity().applicationContext.cacheDir, filename ?: "shared-media")
        // The file is created and truncated before connecting. If the download fails, the
        // IOException is printed, the file is deleted and the exception is rethrown.
        val outputStream = FileOutputStream(file)
        var urlConnection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        try {
            val url = URL(mediaUri)
            // The cast holds for http and https URLs. Other schemes would make it throw a
            // ClassCastException, which is not an IOException.
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()
            // For HTTP error responses, such as a 404, getInputStream throws an IOException, which
            // takes the cleanup path below.
            inputStream = urlConnection.inputStream

            val stream = inputStream
            // Copies in 4096-byte chunks until read returns -1 at end of stream. Only byteCount
            // bytes are written, because the last chunk is usually shorter than the buffer.
            val buffer = ByteArray(4096)
            while (true) {
                val byteCount = stream.read(buffer)
                if (byteCount == -1) break
                outputStream.write(buffer, 0, byteCount)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            outputStream.close()
            file.delete()
            throw exception
        } finally {
            // Runs on both success and failure. The output stream may already be closed by the
            // catch block, and closing a FileOutputStream a second time has no effect.
            inputStream?.close()
            outputStream.close()
            urlConnection?.disconnect()
        }
        // Once the stream is closed, the file holds the complete download, and the caller turns it
        // into a FileProvider URI.
        return file
    }
}
