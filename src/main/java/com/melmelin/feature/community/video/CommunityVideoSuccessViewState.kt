/*
 * Variant carrying an optional pair of video models and an Int index.
 */
package com.melmelin.feature.community.video

import com.melmelin.feature.community.video.adapter.CommunityVideoModel

class CommunityVideoSuccessViewState(
    val data: Pair<List<CommunityVideoModel>, Int>?
) : CommunityVideoViewState()
