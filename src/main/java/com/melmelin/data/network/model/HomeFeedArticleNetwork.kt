/*
 * One home feed article as received; any field may be null, so callers must check.
 */
package com.melmelin.data.network.model

data class HomeFeedArticleNetwork(
    val id: Long?,
    val title: String?,
    val subtitle: String?,
    val contentUrl: String?,
    val sponsored: Boolean?,
    val thumbnailUrl: String?,
    val brandName: String?,
    val brandLogoUrl: String?,
    val trackingPixelUrl: String?
)
