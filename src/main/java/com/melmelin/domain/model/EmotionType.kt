/*
 * Immutable emotion description whose five text fields may each be null.
 */
package com.melmelin.domain.model

data class EmotionType(
    val name: String?,
    val label: String?,
    val unicode: String?,
    val url: String?,
    val backgroundColor: String?
)
