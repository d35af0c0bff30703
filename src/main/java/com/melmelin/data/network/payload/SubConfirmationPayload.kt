/*
 * Pairs a product id with a client id that defaults to a fixed string.
 */
package com.melmelin.data.network.payload

data class SubConfirmationPayload(val productId: String,
                                  val clientId: String = "YOUR_CLIENT_ID")
