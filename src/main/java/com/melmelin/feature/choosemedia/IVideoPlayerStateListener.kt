/*
 * Adds a reset hook to the media3 player listener.
 */
package com.melmelin.feature.choosemedia

import androidx.media3.common.Player

interface IVideoPlayerStateListener : Player.Listener {
    fun clearItem()
}
