/*
 * Adapter for community entries that builds each CommunityEntryVH with itself as the
 * CommunityAdapterView, so every holder pushes clicked positions into the one onEntryPressed
 * subject the adapter owns.
 */
package com.melmelin.feature.community.topic.adapter

import android.view.ViewGroup
import com.melmelin.adapters.latest.BaseAdapter
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CommunityEntryAdapter @Inject constructor() :
    BaseAdapter<CommunityMainEntryModel, CommunityEntryVH>(), CommunityAdapterView {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityEntryVH {
    return CommunityEntryVH(parent, this)
  }

  override val onEntryPressed: PublishSubject<Int> = PublishSubject.create()
}
