/*
 * Base type for one feed card, filled by Gson from the JSON keys named in SerializedName where
 * they differ from the Kotlin names. Subclasses override dynamicParams to turn rawParams into
 * typed params, and the base version returns null.
 */
package com.melmelin.common.feedmodel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents single feed item in the series of feed items represented as one FeedResponse object
 */
@Keep
abstract class FeedItem(@Expose @SerializedName("id") val uuid: String, @Expose @SerializedName("lastUpdatedTimestamp") val updatedAtTimestamp: Long = 0L, @Expose val type: String? = null, @Expose val cardMetaId: String? = null) {

    @Expose
    @SerializedName("timestamp")
    var createdAtTimestamp: Long = 0
        /**
         * Private setter: code outside the class can read this value but not change it, so it is
         * set only during deserialization.
         */
        private set

    @Expose
    @SerializedName("openedTimestamp")
    var openedOnTimestamp: Long = 0

    @Expose
    var title: String? = null

    @Expose
    @SerializedName("body")
    var subTitle: String? = null

    @Expose
    @SerializedName("readTimestamp")
    var readAtTimestamp: Long = 0

    @Expose
    @SerializedName("ignoredTimestamp")
    var ignoredOnTimestamp: Long = 0
        private set

    @Expose
    @SerializedName("completedTimestamp")
    var completedAtTimestamp: Long = 0

    /**
     * Untyped key/value map that subclasses wrap in their own FeedItemParams through
     * dynamicParams.
     */
    @Expose
    @SerializedName("params")
    var rawParams: HashMap<String, Any>? = null

    @Expose
    @SerializedName("deleted")
    var isDeleted: Boolean = false
        private set

    @Expose
    @SerializedName("reminderTimestamp")
    var reminderOnTimestamp: Long = 0
        private set

    @Expose
    var sortOrder: Long = 0
        private set

    @Expose
    var userId: Long? = null
        private set

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    open fun dynamicParams(): FeedItemParams? = null
}
