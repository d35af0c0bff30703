/*
 * Pairs a name with a label, both required non-null strings.
 */
package com.melmelin.domain.model

data class Relationship(
    val name: String,
    val label: String
)
