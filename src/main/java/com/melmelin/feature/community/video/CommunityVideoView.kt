/*
 * Contract between the video screen and its presenter. onLoad supplies the entries and a start
 * position, the other methods expose user actions as streams, and rendering takes a
 * CommunityVideoFullViewState.
 */
package com.melmelin.feature.community.video

import com.melmelin.base.common.BaseView
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel
import com.melmelin.feature.community.video.adapter.CommunityVideoModel
import io.reactivex.Observable

interface CommunityVideoView : BaseView<CommunityVideoFullViewState> {

    fun onLoad(): Observable<Pair<List<CommunityMainEntryModel>, Int>>

    fun onVideoPressed(): Observable<Boolean>

    fun onReportPost(): Observable<Long>

    fun onFinish(): Observable<Unit>

    fun onLike(): Observable<Pair<Boolean, CommunityVideoModel>>

    fun onViewAllPressed(): Observable<Triple<Long, String, String>>
}
