/*
 * Variant carrying an optional play flag, matching the full state's shouldPlay.
 */
package com.melmelin.feature.community.video

class CommunityVideoPlaybackViewState(val shouldPlay: Boolean?) : CommunityVideoViewState()
