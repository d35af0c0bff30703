/*
 * Carries a journal title and extends ClientIdPayload.
 */
package com.melmelin.base.model.payload

data class UpdateJournalPayload(val title: String): ClientIdPayload()
