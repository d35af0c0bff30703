/*
 * Emotion type listing reply where the status, message and list may all be null.
 */
package com.melmelin.data.network.response

import com.melmelin.domain.model.EmotionType

data class EmotionTypeResponse(
    val status: String?,
    val message: String?,
    val emotionTypes: List<EmotionType>?
)
