/*
 * Declares the single callback through which a list hands a player view, its state listener and a
 * media item over for playback.
 */
package com.melmelin.ui

import androidx.media3.ui.PlayerView
import com.melmelin.domain.model.Media
import com.melmelin.feature.choosemedia.VideoPlayerStateListener

interface IVideoPlayerActionListener {
    fun onActionPlay(
        view: PlayerView,
        playerStateListener: VideoPlayerStateListener,
        item: Media
    )
}
