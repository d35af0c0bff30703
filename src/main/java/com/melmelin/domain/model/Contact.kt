/*
 * Holds one parcelable contact: names, a primary email and phone plus full lists, a relationship
 * label, and access and email-frequency settings.
 */
package com.melmelin.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Contact() builds an empty contact with emailFrequency "DAILY";
 * token alone may be null.
 */
@Parcelize
data class Contact(
    var displayName: String = "",
    var fullName: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var emailAddress: String = "",
    var phoneNumber: String = "",
    var token: String? = null,
    var emails: ArrayList<Email> = arrayListOf(),
    var phones: ArrayList<Phone> = arrayListOf(),
    var relationship: String = "",
    var isCoOwner: Boolean = false,
    var isAddEntries: Boolean = false,
    var isViewMilestones: Boolean = false,
    var isEditMilestones: Boolean = false,
    var emailFrequency: String = "DAILY",
    var isAdded: Boolean = false,
) : Parcelable
