/*
 * Bid outcome as targeting key-values plus optional custom event extras; the defaults mean no bid.
 */
package com.melmelin.programmatic

import android.os.Bundle
import com.google.android.gms.ads.mediation.customevent.CustomEvent

data class BidResult(
    val customParams: Map<String, String> = emptyMap(),
    val customEventBundle: Map<Class<out CustomEvent>, Bundle>? = null
)
