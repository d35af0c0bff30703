package com.melmelin.common.feedmodel.card

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * Article group data that'll be rendered in the list item
 */
@Keep
data class ArticleGroup(
        @Expose val id: Long,
        @Expose val title: String?,
        @Expose val subtitle: String?,
        @Expose val contentUrl: String?,
        @Expose val thumbnailUrl: String?,
        @Expose val sponsored: Boolean,
        @Expose val brandName: String?,
        @Expose val brandLogoUrl: String?,
        @Expose val trackingPixelUrl: String?
)
