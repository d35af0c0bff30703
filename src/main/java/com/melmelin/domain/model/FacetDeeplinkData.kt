/*
 * Pairs a facet value with its UUID; either may be null.
 */
package com.melmelin.domain.model

data class FacetDeeplinkData(
    val facet: String?,
    val facetUUID: String?,
)
