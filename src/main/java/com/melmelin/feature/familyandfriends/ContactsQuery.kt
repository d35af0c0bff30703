/*
 * Builds the query parts for reading email and phone rows from the contacts Data table, optionally
 * narrowed by display name, and sorted by the primary sort key.
 */
package com.melmelin.feature.familyandfriends

import android.provider.ContactsContract

object ContactsQuery {

    const val SELECTION =
        "${ContactsContract.Data.MIMETYPE}='${ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE}' OR " +
                "${ContactsContract.Data.MIMETYPE}='${ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}'"

    /**
     * The parentheses make the name filter apply to both kinds of row, and the caller binds
     * exactly one argument to the ?.
     */
    const val SELECTION_FILTERED =
        "($SELECTION) AND ${ContactsContract.Contacts.DISPLAY_NAME_PRIMARY} LIKE ?"

    private const val SORT_ORDER: String =
        ContactsContract.Contacts.SORT_KEY_PRIMARY

    val PROJECTION: Array<String> = arrayOf(
        ContactsContract.CommonDataKinds.Email._ID,
        ContactsContract.CommonDataKinds.Email.LOOKUP_KEY,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY,
        ContactsContract.CommonDataKinds.Email.DATA,
        ContactsContract.CommonDataKinds.Email.TYPE,
        SORT_ORDER
    )
}
