/*
 * Builds rows for a list of MatchInviteChildModel items; viewType is ignored, so every row is a
 * new MatchInviteChildVH on the same layout.
 */
package com.melmelin.feature.matchinvite.adapter

import android.view.ViewGroup
import com.melmelin.adapters.latest.BaseAdapter
import javax.inject.Inject

class MatchInviteChildAdapter @Inject constructor() : BaseAdapter<MatchInviteChildModel, MatchInviteChildVH>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchInviteChildVH {
        return MatchInviteChildVH(parent)
    }
}
