/*
 * Forwards the intent's journal id, selected contacts and contact count as arguments to
 * InviteFollowersFragment, opened with default toolbar properties.
 */
package com.melmelin.activity

import android.os.Bundle
import android.os.Parcelable
import com.melmelin.fragment.InviteFollowersFragment
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.ToolbarDisplayProperties

class InviteFollowersActivity : MaterialDesignActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val journalId = intent.getLongExtra(EXTRA_JOURNAL_ID, 0)
        val selectedContacts = intent.getParcelableArrayListExtra<Parcelable>(EXTRA_CONTACTS)
        val numberOfSelectedContacts = intent.getLongExtra(EXTRA_NUMBER_OF_SELECTED_CONTACTS, 0)

        // Each value is copied only when present. The journal id and the count are left out when
        // they are 0, the getLongExtra default, and the contacts are left out when the list is
        // null.
        val Args = Bundle()

        if (journalId != 0L) {
            Args.putLong(EXTRA_JOURNAL_ID, journalId)
        }

        if (selectedContacts != null) {
            Args.putParcelableArrayList(EXTRA_CONTACTS, selectedContacts)
        }

        // A real count of 0 is indistinguishable from a missing extra, so the fragment receives no
        // count in either case.
        if (numberOfSelectedContacts != 0L) {
            Args.putLong(EXTRA_NUMBER_OF_SELECTED_CONTACTS, numberOfSelectedContacts)
        }

        val props = ToolbarDisplayProperties()

        openFragment(InviteFollowersFragment(), "InviteFollowersFragment", props, true, Args)
    }

    /**
     * These keys name both the intent extras and the fragment arguments, so callers and the
     * fragment must use the same strings.
     */
    companion object {
        const val EXTRA_JOURNAL_ID = "journalId"
        const val EXTRA_CONTACTS = "contacts"
        const val EXTRA_NUMBER_OF_SELECTED_CONTACTS = "numberOfSelectedContacts"
    }
}
