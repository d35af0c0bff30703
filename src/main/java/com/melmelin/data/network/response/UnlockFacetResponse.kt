/*
 * Holds only a status string as the result of unlocking a facet.
 */
package com.melmelin.data.network.response

data class UnlockFacetResponse(val status: String)
