/*
 * Displays one entry's large image full-screen in a zoomable SubsamplingScaleImageView with the
 * system bars hidden. onCreate passes the intent's entryId to the view model, then, while the
 * activity is at least started, collects its entry flow, has Glide download the large blob to a
 * file and hands that file to the nested target. Touches on the image go to a gesture detector,
 * where a long enough downward fling or a confirmed single tap closes the screen.
 */
package com.melmelin.feature.imageviewer

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.melmelin.R
import com.melmelin.databinding.ActivityImageViewerBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImageViewerActivity : Hilt_ImageViewerActivity() {

private val viewModel: ImageViewerViewModel by viewModels()

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)

// Hide system bars.
hideSystemBars()

val binding = ActivityImageViewerBinding.inflate(layoutInflater)
setContentView(binding.root)

binding.imageViewerToolbar.setNavigationOnClickListener {
  finish()
}

// A missing extra gives 0, which is still passed on as an id rather than null.
viewModel.setEntryId(intent.getLongExtra("entryId", 0))

lifecycleScope.launch {
  repeatOnLifecycle(Lifecycle.State.STARTED) {

    // Observe entries.
    viewModel.entry.collect {
      // The flow starts as null, so nothing loads until the repository answers; an entry without a
      // large blob is skipped.
      it?.entry?.blob?.large?.let { largeBlob ->
        Glide.with(this@ImageViewerActivity)
            .download(GlideUrl(largeBlob))
            .into(SubsamplingScaleImageViewTarget(binding.entryImage))
      }
    }
  }
}

// Create a gesture detector to handle swipe gestures.
val gestureDetector = GestureDetector(this, object: GestureDetector.SimpleOnGestureListener() {

  override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
    // With no start event, the start is taken as y = 0, so deltaY becomes the end event's own y.
    val deltaY: Float = e2.y - (e1?.y ?: 0f)
    // Both limits must be passed: deltaY 150 px at velocityY 80 px/s does not close, while 150 px
    // at 300 px/s does.
    val shouldSlide =
        deltaY.absoluteValue > SWIPE_THRESHOLD && velocityY.absoluteValue > SWIPE_VELOCITY_THRESHOLD
    if (shouldSlide && deltaY > 0) {
      // Swipe down.
      binding.root.startAnimation(
          AnimationUtils.loadAnimation(
              applicationContext,
              R.anim.slide_down
          )
      )
      // finish is called right after the animation starts, without waiting for it to end.
      finish()
      return true
    }
    return false
  }

  override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
    // Close the activity on single tap
    finish()
    return true
  }
})

// The detector's result is returned, so only events it handles count as consumed.
binding.entryImage.setOnTouchListener { _, event ->
  gestureDetector.onTouchEvent(event)
}
}

private fun hideSystemBars() {
// Allows the activity to lay out behind the system bars
WindowCompat.setDecorFitsSystemWindows(window, false)

// Get the WindowInsetsController to manage the system bars
val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

// Set the behavior: Swipe from the edge to temporarily reveal the system bars (transient bars)
windowInsetsController.systemBarsBehavior =
  WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

// Hide both the status and navigation bars
windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
}

/**
 * Receives the file Glide downloaded and gives its file Uri to the view, which decodes it.
 */
class SubsamplingScaleImageViewTarget(view: SubsamplingScaleImageView) : CustomViewTarget<SubsamplingScaleImageView, File>(view) {
  override fun onResourceReady(resource: File, transition: Transition<in File>?) {
    view.setImage(ImageSource.uri(Uri.fromFile(resource)))
  }

  override fun onResourceCleared(placeholder: Drawable?) {
    // leave empty
  }

  override fun onLoadFailed(errorDrawable: Drawable?) {
    // leave empty
  }
}

companion object {
  /**
   * The distance is in pixels, and the velocity limit below is in pixels per second.
   */
  private const val SWIPE_THRESHOLD = 100
  private const val SWIPE_VELOCITY_THRESHOLD = 100
}
}
