package com.melmelin.domain.model

/**
 * Email frequency setting as the server sends it: name is the EmailFrequencyOnNewEmotion constant name.
 */
data class EmailFrequencyOnNewEmotionNetwork(
    val name: String,
    val label: String?
)
