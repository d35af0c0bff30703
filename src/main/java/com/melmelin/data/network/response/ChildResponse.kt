/*
 * Pairs a required status string with one non-null ChildNetwork in the child field.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.ChildNetwork

data class ChildResponse(
    val status: String,
    val child: ChildNetwork
)
