/*
 * Outer list of journal rows. It owns the three event subjects and passes itself to each row
 * holder, so the journal rows and their nested entry rows all publish to one shared set of
 * streams.
 */
package com.melmelin.feature.community.main.adapter

import android.view.ViewGroup
import com.melmelin.adapters.latest.BaseAdapter
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CommunityMainAdapter @Inject constructor() :
    BaseAdapter<CommunityMainAdapterModel, CommunityMainAdapterVH>(),
    CommunityMainAdapterView {

    /**
     * Receives (entry adapter position, journal id) from entry taps in every row; each journal row
     * keeps only the pairs whose id matches its own journal.
     */
    override val onEntryPressed: PublishSubject<Pair<Int, Long>> = PublishSubject.create()

    override val onCommunityPressed: PublishSubject<Pair<CommunityMainAdapterModel, Int>> =
        PublishSubject.create()

    override val onViewAllPressed: PublishSubject<Triple<String, String, Long>> =
        PublishSubject.create()

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityMainAdapterVH {
        return CommunityMainAdapterVH(parent, this)
    }
}
