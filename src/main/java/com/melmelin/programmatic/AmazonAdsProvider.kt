/*
 * Requests a bid for one ad slot size from the Amazon ad SDK and turns its callback into a
 * suspending call. A failure resumes with an empty BidResult instead of throwing, so callers
 * always get a result. A success converts the response into a publisher request, and
 * customParamsFrom derives the targeting parameters from it.
 */
package com.melmelin.programmatic

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AmazonAdsProvider(
    private val width: Int,
    private val height: Int,
    private val slotUUID: String
) : AdsProvider {

    override suspend fun loadBids(): BidResult =
        suspendCoroutine { continuation ->
            val amazonAdRequest = DTBAdRequest()
            amazonAdRequest.setSizes(DTBAdSize(width, height, slotUUID))

            amazonAdRequest
                .loadAd(object : DTBAdCallback {
                    // The error is discarded, and the caller gets default values: no params and a
                    // null bundle map.
                    override fun onFailure(adError: AdError) {
                        continuation.resume(BidResult())
                    }

                    // The SDK response is first built into a publisher request so that its
                    // targeting can be read back out as plain parameters.
                    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                        DTBAdUtil.createPublisherAdRequestBuilder(dtbAdResponse)
                            .build()
                            .let { customParamsFrom(it) }
                            .run {
                                continuation.resume(BidResult(this))
                            }
                    }
                })
        }
}
