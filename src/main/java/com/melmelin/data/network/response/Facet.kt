/*
 * Describes one facet by id, name, description and a deleted flag.
 */
package com.melmelin.data.network.response

data class Facet(
    val id: Long,
    val name: String,
    val description: String,
    val deleted: Boolean
)
