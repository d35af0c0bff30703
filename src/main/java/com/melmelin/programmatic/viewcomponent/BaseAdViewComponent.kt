/*
 * Runs bidding for one publisher ad view in step with a lifecycle. onStateChanged maps lifecycle
 * events to the open hooks, and onCreate forwards the view's ad-loaded callback to the registered
 * listener. Subclasses call launchBidJob to query both providers at once on the main thread and
 * receive the merged result in onBidResult. Each launch cancels the job before it. onDestroy
 * cancels all work and replaces the scope, so the component can bid again after a later create.
 */
package com.melmelin.programmatic.viewcomponent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.programmatic.AdsProvider
import com.melmelin.programmatic.BidResult
import com.melmelin.programmatic.awaitForBid
import com.melmelin.programmatic.mergeBidResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Follows the lifecycle it observes: asks both ads providers for bids and hands the merged result
 * to [onBidResult]; the main provider's values win over the backup's. Bidding stops on destroy.
 */
abstract class BaseAdViewComponent(
    @JvmField protected var publisherView: PublisherAdView
) : LifecycleEventObserver {

    companion object {
        /**
         * Passed to awaitForBid for each provider. Both requests are already running before either
         * wait begins.
         */
        private const val BID_TIMEOUT_MILLIS = 3000L
    }

    /**
     * first is the main provider and second the backup. The pair is read again on each launch.
     */
    protected abstract val adsProviders: Pair<AdsProvider, AdsProvider>

    protected var currentBidJob: Job? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and Dispatchers.Main
     * runs onBidResult on the main thread. The property is a var because onDestroy swaps in a new
     * scope.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var tinyAdListener: TinyAdListener? = null

    fun getPublisherView(): PublisherAdView = publisherView

    /** Told each time the ad view has loaded an ad. */
    fun setTinyAdListener(listener: TinyAdListener) {
        tinyAdListener = listener
    }

    protected abstract fun onBidResult(bidResult: BidResult)

    protected fun launchBidJob() {
        // A new launch supersedes any bid still in flight, so an older result does not follow a
        // newer request.
        currentBidJob?.cancel()
        currentBidJob = scope.launch {
            // Both requests start before either is awaited, so they run concurrently rather than
            // one after the other.
            val main = async { adsProviders.first.loadBids() }
            val backup = async { adsProviders.second.loadBids() }
            // The backup result goes first and the main result second to mergeBidResults.
            onBidResult(
                mergeBidResults(backup.awaitForBid(BID_TIMEOUT_MILLIS), main.awaitForBid(BID_TIMEOUT_MILLIS))
            )
        }
    }

    open fun onCreate() {
        // The listener field is read only when an ad loads, so a listener set after onCreate is
        // still told.
        publisherView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                tinyAdListener?.onAdLoaded()
            }
        }
    }

    open fun onStart() {}

    open fun onStop() {}

    open fun onDestroy() {
        // A cancelled scope cannot launch again, so a fresh one is made for bids after a later
        // create.
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        currentBidJob = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> Unit
        }
    }
}
