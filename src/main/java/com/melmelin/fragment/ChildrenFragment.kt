/*
 * Immutable model of one response fragment: an optional list of optional children, each with
 * nullable scalar fields, an optional linked user and an embedded avatar fragment.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

data class ChildrenFragment(
  val children: List<Child?>?
) : Fragment.Data {
  data class Child(
    val __typename: String,
    val firstName: String?,
    val lastName: String?,
    val id: Any?,
    val deleted: Boolean?,
    val timestamp: Double?,
    val lastUpdatedTimestamp: Double?,
    val fullName: String?,
    val gender: String?,
    val dob: String?,
    val user: User?,
    val avatarFragment: AvatarFragment
  )

  data class User(
    val id: Int?,
    val deleted: Boolean?
  )
}
