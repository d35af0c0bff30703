/*
 * Fetches the available facets and unlocks one through an UnlockFacetPayload. Both are suspending
 * calls that return responses wrapped in Resource.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.UnlockFacetPayload
import com.melmelin.data.network.response.FacetsResponse
import com.melmelin.data.network.response.UnlockFacetResponse

interface FacetsRepository : BaseRepository {

    suspend fun getFacets(): Resource<FacetsResponse>


    suspend fun unlockFacet(payload: UnlockFacetPayload): Resource<UnlockFacetResponse>
}
