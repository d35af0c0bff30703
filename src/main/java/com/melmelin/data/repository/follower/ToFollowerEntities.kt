/*
 * Converts a followers response into database entities, passing null through when the response has
 * no follower list.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.network.model.toFollowerEntity
import com.melmelin.data.network.response.GetFollowersResponse

internal fun GetFollowersResponse.toFollowerEntities(): List<FollowerEntity>? {
    return this.followers?.map { it.toFollowerEntity() }
}
