/*
 * Hosts a video trimming screen whose factory packs a video URI and a maximum length into the
 * fragment arguments. After the activity is created, the trimmer is configured with those values
 * and a temporary output file, and on Android Q and later most of the screen is excluded from
 * system swipe gestures. saveForm shows a loading dialog and starts the trim. The trimmer library
 * then calls back getResult or onError, and both hide the dialog on the main thread. A result
 * hands the trimmed file path to an activity-scoped view model, while an error cancels the trimmer
 * and logs the message; the player is released in onDestroy.
 */
package com.melmelin.videoeditor

import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AddMomentTrackable
import com.melmelin.global.EventLog
import com.melmelin.helpers.SaveableFormFragment
import com.melmelin.ui.AddEditMomentViewModel
import com.melmelin.ui.common.BaseFragment
import com.melmelin.util.AppExecutors
import com.video.trimmer.interfaces.OnTrimVideoListener
import com.video.trimmer.view.VideoTrimmer
import java.io.File

class VideoTrimmerFragment : BaseFragment(), OnTrimVideoListener, SaveableFormFragment {

  private lateinit var videoTrimmer: VideoTrimmer

  private lateinit var viewModel: AddEditMomentViewModel

  private lateinit var appExecutors: AppExecutors

  companion object {
    const val TAG = "VideoTrimmer"

    const val KEY_VIDEO_URI = "videoUri"

    const val KEY_MAX_VIDEO_LENGTH = "max_video_upload_length"

    /**
     * Stores the URI as a string; setUpVideoTrimmer parses it back with Uri.parse.
     */
    fun newInstance(videoUri: Uri, maxLength: Int) : VideoTrimmerFragment {
      val videoTrimmerFragment = VideoTrimmerFragment()
      val args = Bundle()
      args.putString(KEY_VIDEO_URI, videoUri.toString())
      args.putInt(KEY_MAX_VIDEO_LENGTH, maxLength)
      videoTrimmerFragment.arguments = args
      return videoTrimmerFragment
    }

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {

    val view = inflater.inflate(R.layout.fragment_video_trimmer, container, false)

    videoTrimmer = view.findViewById<View>(R.id.video_trimmer) as VideoTrimmer

    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The executors and the view model are assigned before setUpVideoTrimmer registers this
    // fragment as the listener, so both are initialized by the time any trim callback arrives.
    appExecutors = AppExecutors()

    // Scoped to the activity, so other screens of the same activity share this instance and see
    // the trimmed path.
    viewModel = ViewModelProviders
        .of(requireActivity(), Injection.provideViewModelFactory(requireContext()))
        .get(AddEditMomentViewModel::class.java)

    // The 30 default applies only when arguments are null; a bundle lacking the key makes getInt
    // return 0.
    setUpVideoTrimmer(arguments?.getString(KEY_VIDEO_URI), arguments?.getInt(KEY_MAX_VIDEO_LENGTH) ?: 30)

    disableBackGesture()
  }

  private fun disableBackGesture() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Computed at runtime since devices have different aspect ratios
      val metrics = DisplayMetrics()
      requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
      val displayHeight = metrics.heightPixels
      val displayWidth = metrics.widthPixels

      // For a display 2400 pixels tall this is 400, so the rectangle spans y 400 to 2400 across
      // the full width.
      val newDisablePortion = displayHeight/6

      // Exclude everything below the top sixth of the screen from system swipe gestures
      val excludeRectangles = mutableListOf<Rect>(
          Rect(0, newDisablePortion, displayWidth, displayHeight),
      )
      ViewCompat.setSystemGestureExclusionRects(requireView(), excludeRectangles)

    }
  }

  override fun onResume() {
    super.onResume()
    Analytics.trackScreenView(AddMomentTrackable.Screen.VIDEO_EDITOR.trackableScreen)
  }

  private fun setUpVideoTrimmer(uriString: String?, maxLength: Int) {
    videoTrimmer.setMaxDuration(maxLength)
        .setVideoInformationVisibility(true)
        .setOnTrimVideoListener(this)
        .setDestinationFile(getDestinationFile())
        .setVideoURI(Uri.parse(uriString))
  }

  /**
   * Each call creates a new empty .mp4 file in the app cache; it is called once per setup.
   */
  private fun getDestinationFile(): File =
      File.createTempFile("edit-video-temp", ".mp4", requireContext().cacheDir)

  /**
   * Starts the trim; the loading dialog stays up until getResult or onError hides it.
   */
  override fun saveForm() {
    showLoadingDialog()
    videoTrimmer.onSaveClicked()
  }

  override fun cancelAction() {
    hideLoadingDialog()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the trimmer's player only when the fragment is destroyed, not when its view is.
    videoTrimmer.releasePlayer()
  }

  override fun getResult(file: File) {
    // Posted to the main thread so the dialog and the view model are updated there, whichever
    // thread the trimmer calls back on.
    appExecutors.mainThread().execute {
      hideLoadingDialog()
      Analytics.trackEvent(AddMomentTrackable.Event.VIDEO_EDITOR_NEXT_BUTTON.trackableEvent)
      viewModel.setVideoTrimmedPath(file.absolutePath)
    }
  }

  override fun onError(message: String) {
    appExecutors.mainThread().execute {
      hideLoadingDialog()
      // Cancels the trimmer before logging the message as an exception.
      videoTrimmer.onCancelClicked()
      EventLog.logException(Throwable(message))
    }
  }

  override fun onInfo(info: String) {
    Log.i(TAG, info)
  }
}
