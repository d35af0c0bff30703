/*
 * Pairs a label string with a name string for one relationship entry.
 */
package com.melmelin.base.model.response

data class Relationship(
    val label: String,
    val name: String
)
