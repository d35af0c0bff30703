/*
 * Two suspend calls: getFacets reads the caller's facets from facets/mine, and unlockFacet posts a
 * payload to facets/unlock; each returns a Response to check.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.UnlockFacetPayload
import com.melmelin.data.network.response.FacetsResponse
import com.melmelin.data.network.response.UnlockFacetResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FacetsAPI {
    @GET("facets/mine")
    suspend fun getFacets(): Response<FacetsResponse>

    @POST("facets/unlock")
    suspend fun unlockFacet(
        @Body payload: UnlockFacetPayload
    ): Response<UnlockFacetResponse>
}
