package com.melmelin.data.repository.journal

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.network.model.toFollowerEntity
import com.melmelin.data.network.response.GetFollowersResponse

/**
 * Converts the response from the followers API into a list of [FollowerEntity].
 *
 * @param response [GetFollowersResponse] The response containing follower details.
 * @return List<FollowerEntity> A list of followers mapped to database entities,
 *         or null if the response has no followers list.
 */
internal fun mapFollowers(response: GetFollowersResponse): List<FollowerEntity>? {
    // A null followers list returns null, not an empty list; otherwise there is one entity per
    // follower, in order.
    return response.followers?.map { it.toFollowerEntity() }
}
