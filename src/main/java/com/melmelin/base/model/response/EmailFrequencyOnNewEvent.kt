/*
 * Immutable label and name pair, a distinct type despite matching the comment and emotion shapes.
 */
package com.melmelin.base.model.response

data class EmailFrequencyOnNewEvent(
    val label: String,
    val name: String
)
