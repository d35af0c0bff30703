/*
 * Pairs a status string with a non-null, possibly empty list of ChildNetwork values.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.ChildNetwork

data class ChildrenResponse(
    val status: String,
    val children: List<ChildNetwork>
)
