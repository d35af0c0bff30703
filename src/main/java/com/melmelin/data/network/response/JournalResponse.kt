/*
 * One required journal with a nullable status beside it.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.JournalNetwork

data class JournalResponse(
    val status: String?,
    val journal: JournalNetwork
)
