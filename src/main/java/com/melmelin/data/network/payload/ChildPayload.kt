/*
 * Immutable value whose name, gender and dob strings are required; bio, instagramTag,
 * userRelationshipToChild and journalId default to null.
 */
package com.melmelin.data.network.payload

data class ChildPayload(
    val clientId: String = "YOUR_CLIENT_ID",
    val firstName: String,
    val lastName: String,
    val gender: String,
    val dob: String,
    val bio: String? = null,
    val instagramTag: String? = null,
    val userRelationshipToChild: String? = null,
    val journalId: Long? = null
)
