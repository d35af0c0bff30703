/*
 * Keeps one ExoPlayer for the whole list and moves it onto whichever PlayerView a row asks to
 * play. The player is built when the view is created. onActionPlay attaches it to the row's view,
 * swaps in that row's state listener and starts the row's media. clearMediaItem detaches and
 * empties the player but keeps it for reuse. releasePlayer frees the player, and createPlayer must
 * then run before playback can work again.
 */
package com.melmelin.ui

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.domain.model.Media
import com.melmelin.feature.choosemedia.VideoPlayerStateListener

@OptIn(UnstableApi::class)
class VideoPlayerRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs), IVideoPlayerActionListener {

    /**
     * This is null after releasePlayer until createPlayer runs; in that window onActionPlay
     * attaches a null player and nothing plays.
     */
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var playerStateListener: VideoPlayerStateListener? = null

    init {
        initializePlayer()
    }

    private fun initializePlayer() {
        exoPlayer = ExoPlayer.Builder(context).build()
    }

    override fun onActionPlay(
        view: PlayerView,
        playerStateListener: VideoPlayerStateListener,
        item: Media
    ) {
        this.playerView = view.apply {
            exoPlayer?.prepare()
            setControllerAutoShow(false)
            setPlayer(exoPlayer)
            // The previous row's listener is removed first, so that only the current row receives
            // player events.
            this@VideoPlayerRecyclerView.playerStateListener?.let { exoPlayer?.removeListener(it) }
            this@VideoPlayerRecyclerView.playerStateListener = playerStateListener
            player?.addListener(playerStateListener)
            item.uri?.let { uri -> MediaItem.fromUri(uri) }?.let { player?.setMediaItem(it) }
            player?.playWhenReady = true
        }
    }

    fun createPlayer() {
        if (exoPlayer == null) {
            initializePlayer()
        }
    }

    fun releasePlayer() {
        exoPlayer?.release()
        playerStateListener?.let { playerView?.player?.removeListener(it) }
        playerStateListener = null
        playerView?.setPlayer(null)
        exoPlayer = null
        playerView = null
    }

    fun clearMediaItem() {
        playerStateListener?.clearItem()
        playerStateListener?.let { playerView?.player?.removeListener(it) }
        playerStateListener = null
        playerView?.setPlayer(null)
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
    }

    companion object {
        private const val TAG = "VideoPlayerRecyclerView"
    }
}
