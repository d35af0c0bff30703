package com.melmelin.data.network.model

/**
 * Per-journal limits: the Int fields are counts, except videoLengthSeconds, which is seconds.
 */
data class LimitsNetwork(
    // The number of memories a journal can have
    val memories: Int,
    // The maximum length in seconds of a video that can be uploaded
    val videoLengthSeconds: Int,
    // Can the journal create memories with hidden moments
    val hiddenMoments: Boolean,
    // Can the journal search entries
    val accessToSearch: Boolean,
    // The number of albums the journal can have
    val albumLimit: Int,
    // The number of free shippings for the journal
    val freeShippings: Int,

)
