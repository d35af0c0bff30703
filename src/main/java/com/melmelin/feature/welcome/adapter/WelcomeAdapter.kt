/*
 * Supplies a WelcomeVH for every row of WelcomeAdapterModel items; viewType is ignored, so every
 * position uses the same holder layout.
 */
package com.melmelin.feature.welcome.adapter

import android.view.ViewGroup
import com.melmelin.adapters.latest.BaseAdapter
import com.melmelin.model.WelcomeAdapterModel
import javax.inject.Inject

class WelcomeAdapter @Inject constructor(): BaseAdapter<WelcomeAdapterModel, WelcomeVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelcomeVH {
        return WelcomeVH(parent)
    }
}
