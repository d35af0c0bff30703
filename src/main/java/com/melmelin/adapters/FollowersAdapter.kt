/*
 * Shows a list of Invitee rows. Each FollowerVH is built with the shared click listener and user
 * id, and is bound by position; replaceData swaps the whole list and redraws every row.
 */
package com.melmelin.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmelin.adapters.viewholder.FollowerVH
import com.melmelin.helpers.FollowerItemListener
import com.melmelin.models.Invitee

class FollowersAdapter(
        private val userId: Long,
        private var invitees: List<Invitee>,
        private val itemListener: FollowerItemListener
) :
        RecyclerView.Adapter<FollowerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerVH =
            FollowerVH(parent, itemListener, userId)

    override fun onBindViewHolder(holder: FollowerVH, position: Int) {
        holder.bind(invitees[position])
    }

    override fun getItemCount() = invitees.size

    /**
     * A null list is treated as empty, so getItemCount returns 0 instead of failing.
     */
    fun replaceData(items: List<Invitee>?) {
        setList(items)
        notifyDataSetChanged()
    }

    private fun setList(items: List<Invitee>?) {
        invitees = items ?: emptyList()
    }
}
