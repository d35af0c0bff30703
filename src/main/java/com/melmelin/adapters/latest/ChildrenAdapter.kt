/*
 * Adapter for child entries whose own work is only building each ChildVH around the callback it
 * was given.
 */
package com.melmelin.adapters.latest

import android.view.ViewGroup
import com.melmelin.adapters.viewholder.ChildVH
import com.melmelin.models.ChildEntity

class ChildrenAdapter(private val adapterView: ChildAdapterView) : BaseAdapter<ChildEntity, ChildVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildVH {
        return ChildVH(parent, adapterView)
    }
}
