/*
 * Plays an entry's attachment full screen with ExoPlayer, building a new player each time the view
 * model emits a state that has an attachment URL. The entry id comes from the "entryId" intent
 * extra and is passed to the view model in onCreate and again in onNewIntent. Each state supplies
 * the URL and the position to seek to, and onPause and onStop save the current position back to
 * the view model before releasing the player. Back press, the toolbar's navigation button and a
 * downward fling each release the player and then finish.
 */
package com.melmelin.feature.videoviewer

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.melmelin.R
import com.melmelin.databinding.ActivityVideoPlayerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Activity to show the video in full screen mode
 */
@AndroidEntryPoint
class VideoViewerActivity : Hilt_VideoViewerActivity(), Player.Listener {

    private val viewModel: VideoViewerViewModel by viewModels()

    /**
     * Nulled by releasePlayer; every use goes through ?., so calls made after a release do
     * nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Stays null until the first state with a URL arrives, so onResume and onPause before that do
     * nothing.
     */
    private var playerView: PlayerView? = null
    private lateinit var binding: ActivityVideoPlayerBinding

    companion object {
        /**
         * Vertical distance in pixels a fling must exceed; the velocity threshold below is in
         * pixels per second.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        hideSystemBars()

        binding.videoViewerToolbar.setNavigationOnClickListener {
            releasePlayer()
            finish()
        }

        // 0 is used when the extra is absent.
        val entryId = intent.getLongExtra("entryId", 0)
        viewModel.setEntryId(entryId)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; because onStop releases the
            // player, a state collected after the restart builds a fresh one.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    val attachmentUrl = it.entry?.entry?.attachmentUrl
                    if (attachmentUrl != null) {
                        playerView = binding.videoPlayer
                        // Frees the previous instance so only one player exists at a time; a state
                        // with a null URL leaves the current player untouched.
                        releasePlayer()
                        player = ExoPlayer.Builder(this@VideoViewerActivity).build()

                        playerView?.player = player
                        player?.addListener(PlayerEventListener())
                        player?.setMediaItem(
                            MediaItem.fromUri(attachmentUrl)
                        )
                        player?.prepare()
                        // After onNewIntent this is C.TIME_UNSET, which ExoPlayer treats as the
                        // item's default start position.
                        player?.seekTo(it.playPosition)
                        player?.playWhenReady = true
                    }
                }
            }
        }

        val gestureDetector =
            GestureDetector(
                this,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        // With e1 null the start is taken as 0, so diffY is e2's absolute y; with
                        // e1.y = 200 and e2.y = 350, diffY = 150 passes the 100 threshold.
                        val diffY = e2.y - (e1?.y ?: 0f)
                        return if (kotlin.math.abs(diffY) > SWIPE_THRESHOLD &&
                            kotlin.math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD
                        ) {
                            // Only a downward swipe (positive diffY) closes the activity; an
                            // upward fling returns false and is not consumed.
                            if (diffY > 0) {
                                // Swipe down
                                val zoomOutAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
                                binding.root.startAnimation(zoomOutAnimation)
                                releasePlayer()
                                finish()
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }
                }
            )

        binding.videoPlayer.setControllerVisibilityListener (
            PlayerView.ControllerVisibilityListener {
                // The listener passes View.VISIBLE or View.GONE, so the toolbar appears and hides
                // together with the controller.
                binding.videoViewerToolbar.visibility = it
            }
        )

        // Returning the detector's result lets touches it does not consume fall through to
        // PlayerView's own touch handling.
        binding.videoPlayer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Enabled straight after registration, so back is always intercepted and the player is
        // released before finish.
        onBackPressedDispatcher.addCallback(this, false) {
            releasePlayer()
            finish()
        }.isEnabled = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        releasePlayer()
        // Clears the saved position so the new entry does not resume at the old entry's offset.
        viewModel.updatePlayPosition(C.TIME_UNSET)
        viewModel.setEntryId(intent.getLongExtra("entryId", 0))
    }

    override fun onResume() {
        super.onResume()
        playerView?.onResume()
    }

    override fun onPause() {
        super.onPause()

        // Skipped when the player was never built or has already been released.
        player?.let {
            viewModel.updatePlayPosition(it.currentPosition)
        }
        playerView?.onPause()

        releasePlayer()
    }

    override fun onStop() {
        super.onStop()

        // After onPause has released, player is null here, so the position saved in onPause is
        // kept.
        player?.let {
            viewModel.updatePlayPosition(it.currentPosition)
        }
        playerView?.onPause()

        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun releasePlayer() {
        playerView?.player?.release()
        player = null
        // Detaches the released player from the view.
        playerView?.player = null
    }

    private fun showControls() {
        playerView?.showController()
    }

    inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Idle or ended shows the controls and toolbar and lets the screen sleep; any other
            // state keeps the screen on.
            if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                showControls()
                binding.videoViewerToolbar.visibility = View.VISIBLE
                playerView?.keepScreenOn = false
            } else {
                playerView?.keepScreenOn = true
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Falling behind a live window is recovered by re-preparing from the default position;
            // any other error only shows the controls.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player?.seekToDefaultPosition()
                player?.prepare()
            } else {
                showControls()
            }
        }
    }
}
