/*
 * Holds the editable profile fields as an immutable value; the defaults give an empty profile with
 * no image, hometown or creation time.
 */
package com.melmelin.feature.more.profile

import android.net.Uri
import com.melmelin.data.network.response.UserLocation

data class ProfileInfo(val firstName: String = "",
                       val lastName: String = "",
                       val emailAddress: String = "",
                       val userImage: Uri? = null,
                       val hometown: UserLocation? = null,
                       val createdAt: Long? = null)
