/*
 * Converts a BidResult into an ad server request. Each custom parameter becomes key-value
 * targeting, and any custom event bundles are attached as extras keyed by their event class.
 */
@file:JvmName("AdsProviderKt")

package com.melmelin.programmatic

import android.util.Log
import com.google.android.gms.ads.doubleclick.PublisherAdRequest

fun BidResult.toDfpRequest(): PublisherAdRequest {
    val builder = PublisherAdRequest.Builder()
    Log.d("AdsViewComponent", "---- Build DfpRequest from BidResult with: (${customParams.size} custom params)--------")
    customParams.forEach {
        Log.d("AdsViewComponent", "adding custom Param: ${it.key} - ${it.value}")
        builder.addCustomTargeting(it.key, it.value)
    }
    // A null bundle map is skipped. An empty BidResult still builds a valid request, just one with
    // no targeting.
    customEventBundle?.forEach {
        Log.d("AdsViewComponent", "adding custom Events")
        builder.addCustomEventExtrasBundle(it.key, it.value)
    }
    return builder.build()
}
