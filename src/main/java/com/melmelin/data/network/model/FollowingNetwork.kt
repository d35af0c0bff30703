/*
 * Moshi-generated-adapter payload pairing an id with a mutable email frequency for new events.
 */
package com.melmelin.data.network.model

import com.squareup.moshi.JsonClass
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent

@JsonClass(generateAdapter = true)
data class FollowingNetwork(
    val id: Long,
    var emailFrequencyOnNewEvent: EmailFrequencyOnNewEvent
)
