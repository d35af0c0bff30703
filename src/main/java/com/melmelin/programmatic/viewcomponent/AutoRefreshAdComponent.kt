package com.melmelin.programmatic.viewcomponent

import android.os.SystemClock
import android.util.Log
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.programmatic.AdsProvider
import com.melmelin.programmatic.BidResult
import com.melmelin.programmatic.toDfpRequest
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer

/**
 * Ad view component that loads bid results into the
 * PublisherAdView, include auto refresh feature.
 *
 * @param [publisherView] layout ad view
 * @param [adsProviders] a pair of two ads providers,
 *  the first one as main prioritized, the second one as backup.
 */
class AutoRefreshAdComponent(
    publisherView: PublisherAdView,
    adsProviders: Pair<AdsProvider, AdsProvider>
) : BaseAdViewComponent(publisherView) {

    companion object {
        private val TAG = AutoRefreshAdComponent::class.java.name
        // ad networks refuse refreshes of one slot that come sooner than this
        private const val MIN_FORCED_REFRESH_MILLIS = 30_000L
    }

    override val adsProviders = adsProviders

    private var autoRefresh = false
    private var autoRefreshTime: Long = 0
    private var timer: Timer? = null
    private var lastAdRequestTime: Long = 0

    fun setAutoRefresh(timeout: Int, timeUnit: TimeUnit) {
        // Zero or negative disables refresh; call before onStart for it to affect the first
        // request.
        autoRefresh = timeout > 0
        autoRefreshTime = timeUnit.toMillis(timeout.toLong())
    }

    fun isSafeToRefreshAd(): Boolean =
        lastAdRequestTime == 0L || SystemClock.elapsedRealtime() - lastAdRequestTime >= MIN_FORCED_REFRESH_MILLIS

    private fun startAdRequest() {
        lastAdRequestTime = SystemClock.elapsedRealtime()
        if (autoRefresh) {
            Log.d(TAG, "startAdRequest - create timer - autorefresh on")
            timer = createAutoRefreshTimer()
        } else {
            Log.d(TAG, "startAdRequest - load ad - autorefresh off")
            launchBidJob()
        }
    }

    private fun createAutoRefreshTimer(): Timer {
        // Fires at once and then every autoRefreshTime ms on a background timer thread, so
        // launchBidJob runs off the main thread.
        return timer(
            "autoRefreshTimer", false,
            initialDelay = 0, period = autoRefreshTime
        ) {
            Log.d(TAG, "refresh ad")
            launchBidJob()
        }
    }

    fun forceRefresh() {
        // A cancelled Timer cannot be restarted, so startAdRequest builds a new one; cancelling
        // first keeps two timers from running.
        timer?.cancel()
        startAdRequest()
    }

    override fun onStart() {
        super.onStart()
        startAdRequest()
    }

    override fun onStop() {
        super.onStop()
        // onStart creates a fresh timer, so refresh stops only while stopped.
        timer?.cancel()
    }

    override fun onBidResult(bidResult: BidResult) {
        publisherView.loadAd(
            bidResult.toDfpRequest()
        )
    }
}
