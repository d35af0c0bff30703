package com.melmelin.programmatic

import android.os.Bundle
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.mediation.customevent.CustomEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns a map of DFP custom targeting params.
 */
fun customParamsFrom(dfpRequest: PublisherAdRequest): Map<String, String> {
    // Keys whose value is not a String, or is null, map to an empty string instead of being
    // dropped.
    val dfpCustomParams = dfpRequest.customTargeting

    return hashMapOf<String, String>().apply {
        dfpCustomParams.keySet().forEach {
            this[it] = dfpCustomParams.getString(it) ?: ""
        }
    }
}

/**
 * Creates instances of default order of ads providers, both backed by [AmazonAdsProvider].
 *
 * @param [publisherView] [PublisherAdView] object to get the [AdSize]
 * @param [slotUUID] identity of dfp ad unit, one create for all kind of ad providers
 */
fun defaultAdsProviders(publisherView: PublisherAdView, slotUUID: String): Pair<AdsProvider, AdsProvider> {
    // One instance fills both pair positions, so main and backup are the same provider for this
    // slot.
    val amazonAppLovinProviders = AmazonAdsProvider(
        publisherView.adSize.width,
        publisherView.adSize.height,
        slotUUID
    )

    return Pair(
        amazonAppLovinProviders,
        amazonAppLovinProviders
    )
}

/**
 * Merges a list of bid results by its custom params and custom event bundle.
 */
fun mergeBidResults(vararg bidResults: BidResult): BidResult {
    val mapParams = hashMapOf<String, String>()
    val mapEventBundle = hashMapOf<Class<out CustomEvent>, Bundle>()
    // Later results overwrite earlier ones on duplicate keys; with no arguments the result is
    // empty.
    bidResults.forEach {
        mapParams.putAll(it.customParams)
        it.customEventBundle?.also { bundle ->
            mapEventBundle.putAll(bundle)
        }
    }

    return BidResult(
        mapParams,
        mapEventBundle
    )
}

/**
 * Await for the bid result for limited time.
 *
 * @param [timeMillis] maximum time to wait
 * @param [whenTimeOut] bid result to return if it times out, default = a [BidResult] with empty custom params
 */
suspend fun Deferred<BidResult>.awaitForBid(timeMillis: Long, whenTimeOut: BidResult = BidResult(emptyMap())): BidResult {
    // Only a timeout yields whenTimeOut; an exception from the deferred propagates to the caller.
    return withTimeoutOrNull(timeMillis) { this@awaitForBid.await() } ?: whenTimeOut
}

/**
 * Processing two bid jobs parallel, with maximum waiting time for its results.
 *
 * Returns the aggregated Bid Result.
 *
 * @param [bidTimeOut] maximum time to wait. Default = 2000 ms.
 */
suspend fun parallelBidding(
    firstBidDeferred: Deferred<BidResult>,
    secondBidDeferred: Deferred<BidResult>,
    bidTimeOut: Long = 2000
): BidResult {

    // Awaits run one after another, each with its own limit, so the worst case is twice bidTimeOut
    // (4000 ms by default).
    val firstBidResult = try {
        firstBidDeferred.awaitForBid(bidTimeOut)
    } catch (ex: Throwable) {
        BidResult()
    }

    val secondBidResult = try {
        secondBidDeferred.awaitForBid(bidTimeOut)
    } catch (ex: Throwable) {
        BidResult()
    }

    // On duplicate keys the second bid's values win.
    return mergeBidResults(
        firstBidResult,
        secondBidResult
    )
}
