/*
 * Holds one child's image URL, name and age for display in a list row.
 */
package com.melmelin.feature.matchinvite.adapter

import com.melmelin.adapters.latest.Entity

data class MatchInviteChildModel(
    val childImg: String?,
    val childName: String,
    val childAge: String
) : Entity<String> {

    /**
     * The name is the id, so two children with the same name share one id.
     */
    override fun id(): String = childName
}
