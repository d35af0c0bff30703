/*
 * Serializable label and URL pair, one action within an update record.
 */
package com.melmelin.forceUpgrade

import java.io.Serializable

data class UpdateInfoAction(
    val label: String,
    val url: String
): Serializable
