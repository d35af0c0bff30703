package com.melmelin.domain.model.choosemedia

import com.melmelin.domain.model.Media

// ViewPager Model
data class ChooseMediaPagerItem(
    val mediaItem: Media,
    var selected: Boolean = false
)
