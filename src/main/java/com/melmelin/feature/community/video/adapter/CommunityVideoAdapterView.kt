/*
 * Event streams a video row uses to report presses, likes, reports and view-all taps.
 */
package com.melmelin.feature.community.video.adapter

import io.reactivex.subjects.Subject

interface CommunityVideoAdapterView {
    val onVideoPressed: Subject<Boolean>
    val onVideoLike: Subject<Pair<Boolean, CommunityVideoModel>>
    val onReportPost: Subject<Long>
    val onViewAllPressed: Subject<Triple<Long, String, String>>
}
