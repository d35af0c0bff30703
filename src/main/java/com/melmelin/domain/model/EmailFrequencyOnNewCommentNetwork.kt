package com.melmelin.domain.model

/**
 * Email frequency setting as the server sends it: name is the EmailFrequencyOnNewComment constant name.
 */
data class EmailFrequencyOnNewCommentNetwork(
    val name: String,
    val label: String?
)
