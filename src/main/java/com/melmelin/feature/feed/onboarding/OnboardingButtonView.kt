package com.melmelin.feature.feed.onboarding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmelin.databinding.VhOnboardingButtonItemBinding
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.model.OnboardingStepButton
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.isValidHexColor
import javax.inject.Inject

class OnboardingButtonView @Inject constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding =
        VhOnboardingButtonItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnboardingPagerAdapter.OnboardingStepListener? = null
    private var onboardingButtonItem: OnboardingStepButton? = null

    /**
     * Binds one visible button of a card. buttonPosition is the button's index in the card's full
     * button list, and cardPosition is the card's adapter position at bind time.
     */
    fun setItem(
        onboardingItem: OnboardingStep,
        buttonItem: OnboardingStepButton,
        cardPosition: Int,
        buttonPosition: Int,
        adapter: OnboardingPagerAdapter
    ) {
        onboardingButtonItem = buttonItem

        binding.ctaBtn.text = buttonItem.text
        // Color.parseColor throws on unparseable strings, so only checked colors are applied;
        // otherwise the layout's default tint stays.
        if (isValidHexColor(buttonItem.color)) {
            binding.ctaBtn.backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(buttonItem.color)
                )
        }

        // listener is read at click time, so setting it after setItem still works; with none set,
        // the tap does nothing. The listener removes the card, when it does, from the list the
        // pager is rebound from, so no removal is notified here.
        binding.ctaBtn.clickWithDebounce {
            listener?.onActionClicked(
                item = onboardingItem,
                position = buttonPosition
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Re-applies the current layout params, which must be margin params
        layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    }

    fun setListener(listener: OnboardingPagerAdapter.OnboardingStepListener) {
        this.listener = listener
    }
}
