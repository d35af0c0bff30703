/*
 * Fragment data: an optional nested Avatars object whose four fields are each a nullable string.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

data class AvatarFragmentUser(
  val avatars: Avatars?
) : Fragment.Data {
  data class Avatars(
    val o: String?,
    val s: String?,
    val m: String?,
    val l: String?
  )
}
