/*
 * Shows carousel slides in a RecyclerView-backed pager, loading each slide's drawable with Glide
 * and picking its text colour from the slide's colour name. The item count is fixed at
 * PAGER_IMAGE_SIZE rather than read from the list, so the constructor's list is indexed at
 * positions 0 through 4 and needs at least five items.
 */
package com.melmelin.feature.onboarding.landing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.CCarouselVhBinding
import com.melmelin.domain.model.CLandingItem

class CLandingPagerAdapter(private val carouselList: List<CLandingItem>) :
    RecyclerView.Adapter<CLandingPagerAdapter.CLandingViewHolder>() {

    class CLandingViewHolder(
        val binding: CCarouselVhBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CLandingItem) {
            Glide.with(itemView.context).load(item.imageResourceId).centerCrop().into(binding.pagerImg)
            binding.pagerText.run {
                text = item.text
                // Only the exact string "snow" selects the snow colour; any other value falls to
                // bedtime_black.
                setTextColor(
                    if (item.textColor == "snow") itemView.resources.getColor(R.color.snow, null)
                    else itemView.resources.getColor(R.color.bedtime_black, null)
                )
            }
        }
    }

    companion object {
        const val PAGER_IMAGE_SIZE = 5
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CLandingViewHolder {
        return CLandingViewHolder(
            CCarouselVhBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: CLandingViewHolder, position: Int
    ) {
        holder.bind(carouselList[position])
    }

    override fun getItemCount(): Int {
        return PAGER_IMAGE_SIZE
    }
}
