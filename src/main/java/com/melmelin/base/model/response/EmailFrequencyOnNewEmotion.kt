/*
 * Label and name pair; data class equality also requires matching type, so look-alikes differ.
 */
package com.melmelin.base.model.response

data class EmailFrequencyOnNewEmotion(
    val label: String,
    val name: String
)
