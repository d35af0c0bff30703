/*
 * Request body that sets a public username, sent along with the inherited client id.
 */
package com.melmelin.base.model.payload

data class AddUsernamePayload(
    val publicUsername: String
) : ClientIdPayload()
