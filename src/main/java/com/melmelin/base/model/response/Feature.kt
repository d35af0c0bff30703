/*
 * Holds one feature record from a response.
 */
package com.melmelin.base.model.response

/**
 * dateCreated and lastUpdated stay unparsed strings.
 */
data class Feature(
    val URL: String,
    val dateCreated: String,
    val description: String,
    val id: Int,
    val lastUpdated: String,
    val name: String,
    val scopeMap: String
)
