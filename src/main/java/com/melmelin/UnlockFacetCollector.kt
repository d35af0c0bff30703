/*
 * Sends the payload to the facets repository once. On success it signals unlockFacetChannel with
 * Unit; on error it only logs, so receivers of the channel get nothing.
 */
package com.melmelin

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.UnlockFacetPayload
import kotlinx.coroutines.CoroutineScope
import logcat.logcat

internal class UnlockFacetCollector(private val mainViewModel: MainViewModel,
                                    private val payload: UnlockFacetPayload,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Channel send can suspend until the channel accepts the value, so this coroutine may wait
        // for a receiver.
        when (mainViewModel.facetsRepository.unlockFacet(payload)) {
            is Resource.Success -> mainViewModel.unlockFacetChannel.send(Unit)
            is Resource.Error -> scope.logcat {
                "Facet unlock failed"
            }
        }
    }
}
