/*
 * Holds one user's subscription flags, all of them non-null.
 */
package com.melmelin.data.database.types

data class UpdateSubscriptionEntity(
    val userId: Long,
    val isSubscribedUser: Boolean,
    val hasMemoriesAccess: Boolean
)
