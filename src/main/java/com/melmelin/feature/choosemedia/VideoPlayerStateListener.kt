/*
 * Switches one pager item's views between a still preview and video playback as the player reports
 * state changes. The idle and ended states show the checkbox, image and play button and hide the
 * player view. Any other state does the reverse. clearItem applies the same preview layout
 * directly, without a player event.
 */
package com.melmelin.feature.choosemedia

import android.view.View
import androidx.media3.common.Player
import com.melmelin.databinding.VhChooseMediaPagerItemBinding

class VideoPlayerStateListener(private val binding: VhChooseMediaPagerItemBinding) :
    IVideoPlayerStateListener {
    override fun clearItem() {
        binding.ipcCheckBox.visibility = View.VISIBLE
        binding.pagerItemImage.visibility = View.VISIBLE
        binding.pagerItemVideoPlayButton.visibility = View.VISIBLE
        binding.pagerItemVideoPlayer.visibility = View.GONE
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                binding.ipcCheckBox.visibility = View.VISIBLE
                binding.pagerItemImage.visibility = View.VISIBLE
                binding.pagerItemVideoPlayButton.visibility = View.VISIBLE
                binding.pagerItemVideoPlayer.visibility = View.GONE
            }

            Player.STATE_ENDED -> {
                binding.ipcCheckBox.visibility = View.VISIBLE
                binding.pagerItemImage.visibility = View.VISIBLE
                binding.pagerItemVideoPlayButton.visibility = View.VISIBLE
                binding.pagerItemVideoPlayer.visibility = View.GONE
            }

            else -> {
                binding.pagerItemVideoPlayer.visibility = View.VISIBLE
                binding.pagerItemVideoPlayButton.visibility = View.GONE
                binding.ipcCheckBox.visibility = View.GONE
                binding.pagerItemImage.visibility = View.GONE
            }
        }
    }
}
