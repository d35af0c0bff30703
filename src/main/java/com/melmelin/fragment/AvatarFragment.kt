/*
 * Fragment data: an optional avatars object holding four nullable string fields.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

data class AvatarFragment(
  val avatars: Avatars?
) : Fragment.Data {
  data class Avatars(
    val o: String?,
    val s: String?,
    val m: String?,
    val l: String?
  )
}
