/*
 * Inflates the welcome item layout through BaseViewHolder and, on each bind, copies a model's
 * title, subtitle and image into that layout.
 */
package com.melmelin.feature.welcome.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.extensions.loadFromResource
import com.melmelin.model.WelcomeAdapterModel

class WelcomeVH(parent: ViewGroup): BaseViewHolder<WelcomeAdapterModel, Any>(parent, R.layout.item_welcome_vh) {
    override fun bind(data: WelcomeAdapterModel) {
        super.bind(data)
        // Views are looked up again on every bind rather than cached, so each recycled row repeats
        // the three lookups.
        itemView.findViewById<TextView>(R.id.item_welcome_title).text = data.title
        itemView.findViewById<TextView>(R.id.item_welcome_subtitle).text = data.subTitle
        itemView.findViewById<ImageView>(R.id.item_welcome_image).loadFromResource(data.image)
    }
}
