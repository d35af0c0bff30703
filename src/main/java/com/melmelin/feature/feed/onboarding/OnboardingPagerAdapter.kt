/*
 * Shows onboarding steps as cards in a RecyclerView pager. Each card gets a tint, a message, one
 * OnboardingButtonView per button not marked deleted, and an image loaded by Glide. Taps on the
 * buttons and on the close icon go to the single OnboardingStepListener the adapter was built
 * with. The adapter never changes its list on a tap, so a new set of cards shows only after
 * updateList is called.
 */
package com.melmelin.feature.feed.onboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.CallToActionFeedItemBinding
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.isValidHexColor

class OnboardingPagerAdapter(val listener: OnboardingStepListener) :
    RecyclerView.Adapter<OnboardingPagerAdapter.CTAPagerViewHolder>() {
    private val onboardingList = mutableListOf<OnboardingStep>()

    inner class CTAPagerViewHolder(
        private var binding: CallToActionFeedItemBinding,
        private val listener: OnboardingStepListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OnboardingStep, position: Int) {
            // An invalid color skips the tint, so the card keeps whatever tint its recycled view
            // already had.
            if (isValidHexColor(item.cardColor)) {
                binding.root.backgroundTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(item.cardColor)
                    )
            }
            binding.ctaMsgTv.text = item.actionMessage
            // Holders are reused, so buttons from the last bind are cleared first; without this
            // they would pile up.
            binding.buttonContainer.removeAllViews()
            // buttonPosition is the index in the full actionButtons list, not the filtered one;
            // for [A deleted, B], B gets 1. indexOf matches by equality, so two equal buttons both
            // get the first match's index.
            val visibleButtons = item.actionButtons
                .filter { !it.deleted }
            if (visibleButtons.isNotEmpty()) {
                visibleButtons.forEach {
                    val view = OnboardingButtonView(itemView.context).apply {
                        setItem(
                            onboardingItem = item,
                            buttonItem = it,
                            cardPosition = position,
                            buttonPosition = item.actionButtons.indexOf(it),
                            adapter = this@OnboardingPagerAdapter
                        )
                        // Every button on the card reports to the same listener as the close icon.
                        setListener(listener)
                    }
                    binding.buttonContainer.addView(view)
                }
            }
            Glide.with(itemView.context)
                .load(item.cardImageUrl)
                .centerCrop()
                .into(binding.ctaImg)

            // The position reported is the one this card was bound at.
            binding.closeIv.clickWithDebounce {
                listener.onCloseClicked(
                    item = item,
                    position = position
                )
            }
        }
    }

    interface OnboardingStepListener {
        fun fireFirstCardShownEvent(card: OnboardingStep)
        fun onActionClicked(item: OnboardingStep, position: Int)
        fun onCloseClicked(item: OnboardingStep, position: Int)
        fun onTabSelected(position: Int, cards: MutableList<OnboardingStep>)
        fun scrollToTopPosition()
    }

    /**
     * Steps count as the same item when their ids match, and as unchanged only when the whole step
     * objects are equal.
     */
    class OnboardingButtonDiffUtil(
        private val oldList: MutableList<OnboardingStep>,
        private val newList: MutableList<OnboardingStep>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size


        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CTAPagerViewHolder {
        return CTAPagerViewHolder(
            binding = CallToActionFeedItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener
        )
    }

    override fun getItemCount(): Int = onboardingList.size

    override fun onBindViewHolder(holder: CTAPagerViewHolder, position: Int) {
        // A position past the end of the list leaves the holder as it was.
        if (position >= onboardingList.size) return
        holder.bind(onboardingList[position], position)
    }

    fun updateList(newList: MutableList<OnboardingStep>) {
        // oldList is the adapter's own list, not a copy, so the diff must be calculated before
        // clear() empties it.
        val difUtil = OnboardingButtonDiffUtil(newList = newList, oldList = onboardingList)
        val result = DiffUtil.calculateDiff(difUtil)
        onboardingList.clear()
        // addAll copies the caller's elements, so later changes to newList do not reach the
        // adapter.
        onboardingList.addAll(newList)
        notifyDataSetChanged()
        result.dispatchUpdatesTo(this)
    }
}
