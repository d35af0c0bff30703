package com.melmelin.domain.model

/**
 * A deep link that matched one of the app's patterns: the match and the kind of link.
 */
data class DeeplinkData(
    val result: MatchResult,
    val type: DeeplinkType
)
