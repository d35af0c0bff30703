/*
 * Adapter for article rows that hands itself to each holder, so title taps from every row flow as
 * content URLs into one shared onPetArticleSelected subject.
 */
package com.melmelin.feature.pet.petprofile.articleadapter

import android.view.ViewGroup

import com.melmelin.adapters.latest.BaseAdapter
import com.melmelin.feature.pet.petprofile.Article

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PetArticleAdapter @Inject constructor() : BaseAdapter<Article, PetArticleVH>(), PetArticleAdapterView{

    override val onPetArticleSelected: PublishSubject<String> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetArticleVH {
        return PetArticleVH(parent, this)
    }
}
