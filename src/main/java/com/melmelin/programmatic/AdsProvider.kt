/*
 * Abstraction for sources that fetch ad bids asynchronously as a BidResult.
 */
package com.melmelin.programmatic

interface AdsProvider {
    suspend fun loadBids(): BidResult
}
