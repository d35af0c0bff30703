/*
 * Declares one call that fetches server status wrapped in a Resource.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.response.ServerStatusResponse

interface ServerStatusRepository : BaseRepository {
    suspend fun getServerStatus(): Resource<ServerStatusResponse>
}
