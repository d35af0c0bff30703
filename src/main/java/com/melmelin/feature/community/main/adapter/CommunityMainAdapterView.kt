/*
 * Event channels shared by the outer adapter and both levels of row holders: raw entry taps, entry
 * selections resolved to a journal row, and view-all requests.
 */
package com.melmelin.feature.community.main.adapter

import io.reactivex.subjects.PublishSubject

interface CommunityMainAdapterView {

    val onEntryPressed: PublishSubject<Pair<Int, Long>>

    val onCommunityPressed: PublishSubject<Pair<CommunityMainAdapterModel, Int>>

    val onViewAllPressed: PublishSubject<Triple<String, String, Long>>
}
