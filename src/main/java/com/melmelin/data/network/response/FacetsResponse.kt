/*
 * Pairs a status string with a required list of facets.
 */
package com.melmelin.data.network.response

data class FacetsResponse(
    val status: String,
    val facets: List<Facet>
)
