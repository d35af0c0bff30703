/*
 * Maps an ArticleCard to its UI model. Fields come from the embedded article when there is one.
 * Otherwise they come from the card's dynamic parameters, which have no brand fields.
 */
package com.melmelin.feed.ui

import com.melmelin.common.feedmodel.card.ArticleCard
import com.melmelin.common.feedmodel.card.ArticleParams
import com.melmelin.feed.domain.PixelTracking

fun ArticleCard.toUiModel(advertisingId: String? = null): ArticleCardUiModel {
    // Without an article, title and subtitle come from the card itself. Every other field comes
    // from dynamicParams and is null when params is null, and sponsored falls back to false.
    if (article == null) {
        val params: ArticleParams? = dynamicParams()
        val pixelTracking = PixelTracking(
            url = params?.trackingPixelUrl,
            advertisingId = advertisingId,
        )
        return ArticleCardUiModel(
            id = params?.articleId?.toLong(),
            title = title,
            subTitle = subTitle,
            thumbnailUrl = params?.thumbnailUrl,
            contentUrl = params?.articleUrl,
            brandLogoUrl = null,
            brandName = null,
            sponsored = params?.sponsored ?: false,
            pixelTracking = pixelTracking,
        )
    } else {
        // The advertising ID passed in is kept with the pixel URL so that resolveUrlWith can fill
        // it in later.
        val pixelTracking = PixelTracking(
            url = article?.trackingPixelUrl,
            advertisingId = advertisingId,
        )
        return ArticleCardUiModel(
            id = article?.id,
            title = article?.title,
            subTitle = article?.subtitle,
            thumbnailUrl = article?.thumbnailUrl,
            contentUrl = article?.contentUrl,
            brandLogoUrl = article?.brandLogoUrl,
            brandName = article?.brandName,
            sponsored = article?.sponsored ?: false,
            pixelTracking = pixelTracking,
        )
    }
}
