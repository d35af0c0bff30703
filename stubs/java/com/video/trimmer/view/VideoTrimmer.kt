// Stand-in for the video trimmer library (com.video.trimmer, JitPack only); it is not served here.
// The view plays the video it was given; saving copies that video, untrimmed, to the destination file.
package com.video.trimmer.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import com.video.trimmer.interfaces.OnTrimVideoListener
import java.io.File

class VideoTrimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val videoView = VideoView(context)
    /**
     * Never read in this stub, so no limit applies; the library's trimmer keeps the selected range
     * within it.
     */
    private var maxDuration = 0
    /**
     * Also never read here: unlike the library's view, no video information is shown.
     */
    private var showVideoInformation = false
    private var listener: OnTrimVideoListener? = null
    private var destinationFile: File? = null
    private var src: Uri? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMaxDuration(maxDuration: Int): VideoTrimmer = apply { this.maxDuration = maxDuration }

    fun setVideoInformationVisibility(visible: Boolean): VideoTrimmer = apply { showVideoInformation = visible }

    fun setOnTrimVideoListener(listener: OnTrimVideoListener): VideoTrimmer = apply { this.listener = listener }

    fun setDestinationFile(file: File): VideoTrimmer = apply { destinationFile = file }

    fun setVideoURI(uri: Uri): VideoTrimmer = apply {
        src = uri
        videoView.setVideoURI(uri)
        videoView.start()
    }

    fun onSaveClicked() {
        videoView.pause()
        val source = src
        val destination = destinationFile
        if (source == null || destination == null) {
            listener?.onError("No video or no destination file")
            return
        }
        Thread {
            try {
                val input = context.contentResolver.openInputStream(source) ?: throw IllegalStateException("Can't open " + source)
                input.use { inp -> destination.outputStream().use { inp.copyTo(it) } }
                listener?.getResult(destination)
            } catch (e: Exception) {
                listener?.onError(e.message ?: e.toString())
            }
        }.start()
    }

    fun onCancelClicked() {
        videoView.stopPlayback()
        listener?.cancelAction()
    }

    fun releasePlayer() {
        videoView.stopPlayback()
    }
}
