/*
 * Journal creation body that carries only a title plus the inherited client id.
 */
package com.melmelin.base.model.payload

data class CreateJournalPayload(
    val title: String
) : ClientIdPayload()
