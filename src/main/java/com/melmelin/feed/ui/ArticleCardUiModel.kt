/*
 * Display model for an article card, including an optional tracking pixel.
 */
package com.melmelin.feed.ui

import com.melmelin.feed.domain.PixelTracking

data class ArticleCardUiModel(
    val id: Long?,
    val title: String?,
    val subTitle: String?,
    val thumbnailUrl: String?,
    val contentUrl: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val sponsored: Boolean,
    val pixelTracking: PixelTracking? = null,
)
