/*
 * Pairs a required status string with one non-null EmotionNetwork value.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.EmotionNetwork

data class AddEmotionResponse(
    val status: String,
    val emotion: EmotionNetwork
)
