/*
 * Fragment data: an optional nested Blobs object holding eight nullable string fields.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

data class BlobFragment(
  val blobs: Blobs?
) : Fragment.Data {
  data class Blobs(
    val o: String?,
    val o2: String?,
    val t: String?,
    val s: String?,
    val s2: String?,
    val m: String?,
    val l: String?,
    val p: String?
  )
}
