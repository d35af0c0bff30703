/*
 * Like request body with a reaction type that defaults to LOVE, plus the inherited client id.
 */
package com.melmelin.base.model.payload

data class AddLikePayload(
    val type: String = "LOVE"
) : ClientIdPayload()
