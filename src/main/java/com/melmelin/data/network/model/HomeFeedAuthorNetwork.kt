/*
 * One home feed author as received; all four fields may be null.
 */
package com.melmelin.data.network.model

data class HomeFeedAuthorNetwork(
    val id: Long?,
    val name: String?,
    val fullName: String?,
    val thumbnailUrl: String?,
)
