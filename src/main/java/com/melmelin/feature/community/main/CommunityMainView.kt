/*
 * Contract between the community screen and its presenter. The view renders full state snapshots
 * and exposes each user intent as an Rx observable that the presenter can subscribe to.
 */
package com.melmelin.feature.community.main

import android.app.Activity

import com.melmelin.base.common.BaseView
import com.melmelin.feature.community.main.adapter.CommunityMainAdapterModel

import io.reactivex.Observable

interface CommunityMainView : BaseView<CommunityMainFullViewState> {

    fun onLoad(): Observable<Pair<Activity, Boolean>>

    fun onProfile(): Observable<Unit>

    fun onInfo(): Observable<Unit>

    fun onBack(): Observable<Unit>

    fun onViewAll(): Observable<Triple<String, String, Long>>

    fun onCommunityPressed(): Observable<Pair<CommunityMainAdapterModel, Int>>
}
