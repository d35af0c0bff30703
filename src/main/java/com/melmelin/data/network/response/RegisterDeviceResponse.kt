/*
 * Carries only a status string, with no other payload fields.
 */
package com.melmelin.data.network.response

data class RegisterDeviceResponse(val status: String)
