/*
 * Topic creation body with a title and visibility flag; unlike its sibling payloads it carries no
 * client id.
 */
package com.melmelin.base.model.payload

data class AddTopicPayload(
    val title: String, val isPublic: Boolean
)
