package com.melmelin.programmatic.viewcomponent

import android.util.Log
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.programmatic.AdsProvider
import com.melmelin.programmatic.BidResult
import com.melmelin.programmatic.toDfpRequest

/**
 * Bids are fetched ahead of time and cached, and an ad loads only after loadAdManually is called.
 */
class LazyAdViewComponent(
    publisherView: PublisherAdView,
    adsProviders: Pair<AdsProvider, AdsProvider>
) : BaseAdViewComponent(
    publisherView
) {

    companion object {
        private val TAG = LazyAdViewComponent::class.java.name
    }

    /**
     * Use to keep the current bid result, ready to load ad form.
     */
    private var cacheBid: BidResult? = null

    override val adsProviders = adsProviders

    /**
     * Flag to indicate that lazy loading is acceptable
     */
    private var lazyLoading = true

    /**
     * Perform loading ad immediately
     */
    fun loadAdManually() {
        Log.d(TAG, "loadAdManually:")

        if (cacheBid != null) {
            // cache bid result is available, request an ad from dfp
            Log.d(TAG, "bid found in cache, request to dfp")

            publisherView.loadAd(
                cacheBid?.toDfpRequest()
            )

            // reset cache bid
            cacheBid = null

            // prepare the next bid cycle after loading an ad
            launchBidJob()

            // Send the next bid result to the cache again rather than loading it.
            lazyLoading = true
        } else {
            // if this is the very first time (cache bid is null), we cancel lazy loading.
            Log.d(TAG, "no cache bid: disable lazy loading")
            // The next bid result will now load an ad directly in onBidResult.
            lazyLoading = false

            // if job is running, we do nothing,
            // else we shall start bidding which did not issue ad load to dfp
            // when we call onBidResult()
            // because none is considered as lazy loading
            if (currentBidJob?.isCompleted == true) {
                // Reached only for a finished job; a null currentBidJob takes the else branch and
                // launches nothing.
                Log.d(TAG, "no cache bid: bid job no running")

                launchBidJob()
            } else {
                Log.d(TAG, "no cache bid: bid job running")
            }
        }
    }

    fun swapPublisherView(adView: PublisherAdView) {
        // Later loads go to the new view; any cached bid is kept for it.
        publisherView = adView
    }

    override fun onCreate() {
        super.onCreate()

        launchBidJob()
    }

    override fun onBidResult(bidResult: BidResult) {
        if (!lazyLoading) {
            Log.d(TAG, "load ad immediately")

            publisherView.loadAd(
                bidResult.toDfpRequest()
            )
        } else {
            Log.d(TAG, "cache bidResult")

            cacheBid = bidResult
        }
    }
}
