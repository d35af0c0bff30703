/*
 * Network blob of eight non-null mutable strings, mapped positionally by toBlob.
 */
package com.melmelin.data.network.model

data class BlobNetwork(
    var o: String,
    var o2: String,
    var t: String,
    var s: String,
    var s2: String,
    var m: String,
    var l: String,
    var p: String,
)
