/*
 * Turns a follower update response into a follower database row by converting the follower it
 * carries.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.network.model.toFollowerEntity
import com.melmelin.data.network.response.UpdateFollowerResponse

internal class UpdateFollowerMapData(
    private val response: UpdateFollowerResponse
) {
    fun map(): FollowerEntity {
        return response.follower.toFollowerEntity()
    }
}
