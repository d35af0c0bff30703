/*
 * Holds a child's editable profile fields; dob defaults to an empty string, the others to null.
 */
package com.melmelin.feature.beanprofiles

import android.net.Uri
import com.melmelin.domain.enums.RelationshipType

data class ChildInfo(
    var firstName: String? = null,
    var dob: String = "",
    var relationship: RelationshipType? = null,
    val childImage: Uri? = null
)
