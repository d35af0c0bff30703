/*
 * Describes an entry nested in a home feed card, including its author, media flags and dates.
 */
package com.melmelin.data.network.model

/**
 * All eleven properties are nullable, so a caller must handle any of them being absent.
 */
public data class HomeFeedEntryNetwork(
    val id: Long?,
    val author: HomeFeedAuthorNetwork?,
    val type: String?,
    val thumbnailUrl: String?,
    val entryCreatedDate: Long?,
    val entryDate: Long?,
    val caption: String?,
    val entryIsVideo: Boolean?,
    val entryCreatedTimestamp: Long?,
    val isVideo: Boolean?,
    val isPrompt: Boolean?
)
