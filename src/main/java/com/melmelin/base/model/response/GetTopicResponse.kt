/*
 * Like GetJournalsResponse, except that its journal list may be null.
 */
package com.melmelin.base.model.response

data class GetTopicResponse(
    val status: String,
    val journals: List<Journal>?
)
