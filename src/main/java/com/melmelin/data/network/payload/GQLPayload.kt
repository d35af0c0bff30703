/*
 * Bundles a query type, a file string and string-to-string parameters together.
 */
package com.melmelin.data.network.payload

data class GQLPayload(
    val queryType: String,
    val file: String,
    val params: Map<String, String>
)
