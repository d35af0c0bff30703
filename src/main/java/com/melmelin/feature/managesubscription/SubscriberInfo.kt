/*
 * Holds an optional subscriber name and avatar, both defaulting to null.
 */
package com.melmelin.feature.managesubscription

data class SubscriberInfo(
    val name: String? = null,
    val avatar:String? = null
)
