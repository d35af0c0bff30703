/*
 * Gives each of the eight ad view callbacks an empty body, so a feed ad view using this listener
 * ignores load, display, click, hide, expand and collapse events.
 */
package com.melmelin.feature.feed.ui

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class FeedAdViewListener : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
}
