/*
 * Holds a list of ad type strings and a non-null flag for showing ads.
 */
package com.melmelin.data.network.response

data class AdResponse(
    val adTypes: List<String>,
    val shouldShowAds: Boolean,
)
