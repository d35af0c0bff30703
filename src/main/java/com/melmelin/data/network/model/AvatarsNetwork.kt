/*
 * Network avatars holding four nullable, mutable strings, converted by toAvatars.
 */
package com.melmelin.data.network.model

data class AvatarsNetwork(
    var l: String?,
    var m: String?,
    var o: String?,
    var s: String?
)
