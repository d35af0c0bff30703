/*
 * Label and name pair sharing its shape with two other types, yet never equal to them.
 */
package com.melmelin.base.model.response

data class EmailFrequencyOnNewComment(
    val label: String,
    val name: String
)
