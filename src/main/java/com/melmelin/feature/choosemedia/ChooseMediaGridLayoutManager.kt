package com.melmelin.feature.choosemedia

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager with predictive item animations turned off.
 */
class ChooseMediaGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    /**
     * Returning false skips predictive animations and their extra pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
