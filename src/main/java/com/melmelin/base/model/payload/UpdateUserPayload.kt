/*
 * Carries user profile changes, extending ClientIdPayload; newPassword may be null.
 */
package com.melmelin.base.model.payload

import com.melmelin.model.FrequencyServerValue

/**
 * Both email frequencies default to the name of FrequencyServerValue.NONE.
 */
class UpdateUserPayload(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val newPassword: String?,
    val emailFrequencyOnNewComment: String = FrequencyServerValue.NONE.name,
    val emailFrequencyOnNewEmotion: String = FrequencyServerValue.NONE.name
): ClientIdPayload()
