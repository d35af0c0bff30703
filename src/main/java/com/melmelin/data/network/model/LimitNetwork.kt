/*
 * Holds one named limit with its threshold and times used.
 */
package com.melmelin.data.network.model

data class LimitNetwork(
    val name: String,
    val threshold: Int,
    val usedTimes: Int
)
