/*
 * All three fields may be null: the status, the feedService flag and the HomeFeedCardNetwork cards
 * list.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.HomeFeedCardNetwork

data class GetHomeFeedResponse(
    val status: String?,
    val feedService: Boolean?,
    val cards: List<HomeFeedCardNetwork>?
)
