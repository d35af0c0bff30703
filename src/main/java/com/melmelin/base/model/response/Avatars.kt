/*
 * Holds four non-null strings; @Parcelize generates its Parcelable implementation.
 */
package com.melmelin.base.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Avatars(
    val l: String,
    val m: String,
    val o: String,
    val s: String
) : Parcelable
