package com.melmelin.domain.model

import com.squareup.moshi.JsonClass

/**
 *  This entity is used to hold LP paywall product details
 * */
@JsonClass(generateAdapter = true)
data class LPPaywallProduct(
    val freeFeatures: List<Any>,
    val title: String,
    val titleWithDuration: String?,
    val aliases: List<String>,
    val paidFeatures: List<String>,
    val benefits: List<Benefit>?
) {

}
