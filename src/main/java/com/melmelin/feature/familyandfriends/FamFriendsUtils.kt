/*
 * Helpers for inviting a contact as a follower: building the invite payload from a Contact,
 * splitting a typed name, checking the manual invite form, and trimming a list. The validation
 * function shows a short toast for the first failed check only and returns false.
 */
package com.melmelin.feature.familyandfriends

import android.content.Context
import android.widget.Toast

import com.melmelin.R
import com.melmelin.data.network.payload.InviteFollowerPayload
import com.melmelin.domain.enums.RelationshipType
import com.melmelin.domain.model.Contact
import com.melmelin.extension.isNotValidEmail

fun Contact.mapToInvitePayload(journalId: Long, invitationUserId: Long): InviteFollowerPayload {
    return InviteFollowerPayload(journalId = journalId, invitationUserId = invitationUserId).apply {
        firstName = this@mapToInvitePayload.firstName

        lastName = this@mapToInvitePayload.lastName

        emailAddress = this@mapToInvitePayload.emailAddress

        // Stores the name of the enum constant that matchFromString returns, not the contact's raw
        // relationship text.
        relationship = RelationshipType.matchFromString(this@mapToInvitePayload.relationship).name
    }
}

/**
 * Splits on single spaces and keeps only the first two parts. "Ann Marie Lee" gives ("Ann",
 * "Marie"), "Ann" gives ("Ann", ""), and "Ann  Lee" (two spaces) gives ("Ann", "").
 */
fun splitFullName(fullName: String): Pair<String, String> {
    val nameParts = fullName.split(" ")

    return Pair(nameParts.firstOrNull().orEmpty(), nameParts.getOrNull(1).orEmpty())
}

/**
 * The checks run in order (empty fields, email format, then relationship), and the first failure
 * returns. The relationship must exactly match an entry of the contact_relationship string array.
 */
fun Context.manualInviteFieldsValidation(firstName: String, lastName: String, email: String, relationship: String): Boolean {
    if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || relationship.isEmpty()) {
        Toast.makeText(this, "Complete all mandatory fields!", Toast.LENGTH_SHORT).show()
        return false
    } else if (email.isNotValidEmail()) {
        Toast.makeText(this, "Invalid email address!", Toast.LENGTH_SHORT).show()
        return false
    } else if (resources.getStringArray(R.array.contact_relationship).contains(relationship).not()) {
        Toast.makeText(this, "Select a relationship!", Toast.LENGTH_SHORT).show()
        return false
    }

    return true
}

/**
 * Returns at most the first two entries. The early return runs after index 1 has been added, so
 * ["A","B","C"] gives ["A","B"], and an empty list gives an empty list.
 */
fun getFirstChildren(childrenList: List<String>): List<String> {
    val tempChildrenList = mutableListOf<String>()

    childrenList.forEachIndexed { index, childName ->
        childName?.let { tempChildrenList.add(it) }

        if (index >= 1) return tempChildrenList
    }

    return tempChildrenList
}
