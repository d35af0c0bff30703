/*
 * Merged screen state passed to render. Every field defaults to null, and the fragment's render
 * reads only data, throwable, likedData and successMessage.
 */
package com.melmelin.feature.community.video

import com.melmelin.feature.community.video.adapter.CommunityVideoModel

data class CommunityVideoFullViewState(
    val data: Pair<List<CommunityVideoModel>, Int>? = null,
    val throwable: Throwable? = null,
    val shouldPlay: Boolean? = null,
    val position: Int? = null,
    val previousPosition: Int? = null,
    val likedData: Triple<Boolean, Long, Long>? = null,
    val successMessage: String? = null,
    val journalId: Long? = null,
    val journalTitle: String? = null,
    val journalDescription: String? = null
)
