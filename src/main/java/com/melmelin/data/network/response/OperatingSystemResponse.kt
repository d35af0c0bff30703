/*
 * Holds a label and a name for the operating system an onboarding step targets.
 */
package com.melmelin.data.network.response

data class OperatingSystemResponse(
    val label: String,
    val name: String,
)
