/*
 * Fills one child row. bind finds the image view and two text views inside the inflated row, then
 * copies the model's image URL, name and age into them.
 */
package com.melmelin.feature.matchinvite.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.extensions.loadFromUrl

class MatchInviteChildVH(parent: ViewGroup) : BaseViewHolder<MatchInviteChildModel, Any>(parent, R.layout.item_match_child_vh) {

    override fun bind(data: MatchInviteChildModel) {
        super.bind(data)
        // Views are looked up again on every bind rather than being cached in fields.
        val childImg = itemView.findViewById<ImageView>(R.id.child_img)
        // The URL may be null and is passed to loadFromUrl unchanged.
        childImg.loadFromUrl(data.childImg)

        itemView.findViewById<TextView>(R.id.child_name).text = data.childName
        itemView.findViewById<TextView>(R.id.child_age).text = data.childAge
    }
}
