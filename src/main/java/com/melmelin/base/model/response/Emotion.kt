/*
 * Immutable record of three Long ids; user is nullable, so readers must handle null.
 */
package com.melmelin.base.model.response

data class Emotion(

        val id: Long,
        val userId: Long,
        val entryId: Long,
        val user: User?

)
