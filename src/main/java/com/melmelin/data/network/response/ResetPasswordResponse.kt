/*
 * Carries only a status string as its single field.
 */
package com.melmelin.data.network.response

data class ResetPasswordResponse(
  val status: String
)
