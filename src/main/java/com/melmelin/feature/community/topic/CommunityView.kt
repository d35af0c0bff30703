/*
 * Topic screen contract made of four event streams the screen exposes, plus rendering of the full
 * topic state. Both the load and the search streams pair an id with text.
 */
package com.melmelin.feature.community.topic

import com.melmelin.base.common.BaseView
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel

import io.reactivex.Observable

interface CommunityView : BaseView<CommunityFullViewState> {
    fun onBack(): Observable<Unit>
    fun onLoad(): Observable<Pair<Long, String>>
    fun onSearch(): Observable<Pair<Long, String>>
    fun onEntryPressed(): Observable<Pair<List<CommunityMainEntryModel>, Int>>
}
