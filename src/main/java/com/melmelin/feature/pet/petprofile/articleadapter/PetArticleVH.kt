/*
 * View holder that shows an article's title and thumbnail, and emits the article's contentUrl when
 * the title is tapped.
 */
package com.melmelin.feature.pet.petprofile.articleadapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.feature.pet.petprofile.Article

class PetArticleVH(parent: ViewGroup, adapterView: PetArticleAdapterView) :
    BaseViewHolder<Article, PetArticleAdapterView>(parent, R.layout.item_article_pet, adapterView) {

    init {
        // Only the title view listens for taps, not the whole row; data is read at tap time, so a
        // recycled holder emits its current article.
        val container = itemView.findViewById<TextView>(R.id.title)
        container.clicks()
            .map {
                data.contentUrl
            }.subscribe(adapterView.onPetArticleSelected)
    }

    override fun bind(data: Article) {
        super.bind(data)
        itemView.findViewById<TextView>(R.id.title).text = data.title
        // Glide is tied to itemView and loads the thumbnail into the avatar view.
        Glide.with(itemView)
            .load(data.thumbnailImageUrl)
            .into(itemView.findViewById<ImageView>(R.id.avatar))
    }
}
