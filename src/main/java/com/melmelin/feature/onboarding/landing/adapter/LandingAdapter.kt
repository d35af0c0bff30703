/*
 * Supplies five landing-page testimonials to a RecyclerView from a fixed in-code list of drawable
 * and string resources. onBindViewHolder indexes that list by position, and getItemCount reports
 * TESTIMONIAL_LIST_SIZE, which matches the list's five entries. Adding or removing an entry means
 * changing the constant with it.
 */
package com.melmelin.feature.onboarding.landing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.R
import com.melmelin.databinding.VhLandingTestemonialBinding

class LandingAdapter : RecyclerView.Adapter<LandingAdapter.LandingViewHolder>() {
    companion object {
        const val TESTIMONIAL_LIST_SIZE = 5
    }

    /**
     * Entries without a rating take LandingItem's default of 5; the third and fourth show 4.5.
     */
    private val testimonialItems = listOf(
        LandingItem(
            image = R.drawable.landing_image_1,
            text = R.string.landing_testemonial_1
        ),
        LandingItem(
            image = R.drawable.landing_image_2,
            text = R.string.landing_testemonial_2
        ),
        LandingItem(
            image = R.drawable.landing_image_3,
            text = R.string.landing_testemonial_3
            , rating = 4.5f
        ),
        LandingItem(
            image = R.drawable.landing_image_4,
            text = R.string.landing_testemonial_4
            , rating = 4.5f
        ),
        LandingItem(
            image = R.drawable.landing_image_5,
            text = R.string.landing_testemonial_5
        ),
    )

    class LandingViewHolder(
        val binding: VhLandingTestemonialBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(landingItem: LandingItem) {
            // The rating is set on every bind because holders are recycled; otherwise a 4.5 could
            // carry over to a five-star item.
            binding.landingRatingBar.rating = landingItem.rating
            binding.landingTestemonialText.apply {
                // text holds a string resource ID, so it is resolved through the view's context
                // rather than assigned directly.
                text = context.getString(landingItem.text)
            }
            binding.landingTestemonialImage.apply {
                setImageResource(landingItem.image)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LandingViewHolder {
        return LandingViewHolder(
            VhLandingTestemonialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: LandingViewHolder, position: Int
    ) {
        holder.bind(testimonialItems[position])
    }

    override fun getItemCount(): Int {
        return TESTIMONIAL_LIST_SIZE
    }
}
