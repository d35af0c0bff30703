/*
 * Holds eight non-null strings; unlike Avatars, it is not Parcelable.
 */
package com.melmelin.base.model.response

data class Blobs(
    val o: String,
    val o2: String,
    val t: String,
    val s: String,
    val s2: String,
    val m: String,
    val l: String,
    val p: String
)
