/*
 * A UI model for a single checklist article, carrying optional subtitle, tracking pixel and
 * content URL fields.
 */
package com.melmelin.usecase.checklist

data class ChecklistArticleUiModel(
    val id: Long,
    val title: String,
    val subTitle: String?,
    val isSponsored: Boolean,
    val thumbnailUrl: String,
    val trackingPixel: String?,
    val contentUrl: String?,
)
