/*
 * Holds a parsed user-fragment result: an optional user plus that user's nested avatar fragment
 * data.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

data class UserFragment(
  public val user: User?,
) : Fragment.Data {
  public data class User(
    public val __typename: String,
    public val id: Int?,
    public val firstName: String?,
    public val avatarFragmentUser: AvatarFragmentUser,
  )
}
