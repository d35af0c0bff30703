package com.melmelin.feature.more.support

/**
 * Message card of the help and support screen, parsed from the Leanplum variable's JSON.
 */
data class SupportMessage(
    val header: String? = null,
    val body: String? = null,
)
