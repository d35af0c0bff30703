/*
 * Adapter for ChildPetEntity items with one view type; every holder gets the same
 * ChildPetAdapterView, so all presses reach one listener.
 */
package com.melmelin.adapters.latest

import android.view.ViewGroup
import com.melmelin.adapters.viewholder.ChildPetVH
import com.melmelin.models.ChildPetEntity

class ChildrenPetAdapter(private val adapterView: ChildPetAdapterView) : BaseAdapter<ChildPetEntity, ChildPetVH>() {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildPetVH =
			ChildPetVH(parent, adapterView)
}
