/*
 * Request body for updating one card's metadata, where every timestamp is optional and is named on
 * the wire by its annotation.
 */
package com.melmelin.feed.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers fill in only the fields they change, as the dismiss use case sets just
 * ignoredOnTimestamp.
 */
data class FeedItemUpdateMetadata(
        @Expose
        @SerializedName("readTimestamp")
        val readAtTimestamp: Long? = null,

        @Expose
        @SerializedName("completedTimestamp")
        val completedAtTimestamp: Long? = null,

        @Expose
        @SerializedName("openedTimestamp")
        val openedOnTimestamp: Long? = null,

        @Expose
        @SerializedName("reminderTimestamp")
        val reminderOnTimestamp: Long? = null,

        @Expose
        @SerializedName("ignoredTimestamp")
        val ignoredOnTimestamp: Long? = null
)
