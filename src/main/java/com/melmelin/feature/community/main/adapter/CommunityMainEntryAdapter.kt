/*
 * Inner adapter for one journal's entries. Each entry holder it creates gets the outer adapter
 * view, so their taps publish on the shared subject.
 */
package com.melmelin.feature.community.main.adapter

import android.view.ViewGroup
import com.melmelin.adapters.latest.BaseAdapter

class CommunityMainEntryAdapter(
    private val mainAdapterView: CommunityMainAdapterView
) : BaseAdapter<CommunityMainEntryModel, CommunityMainEntryVH>() {

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityMainEntryVH {
        return CommunityMainEntryVH(parent, mainAdapterView)
    }

    // At most six entries are shown per journal
    override fun getItemCount(): Int {
        // For example, 9 entries report 6, and 4 entries report 4.
        return if (items.size <= 6) items.size else 6
    }
}
