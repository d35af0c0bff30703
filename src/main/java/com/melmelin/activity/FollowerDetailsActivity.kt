/*
 * Copies the journal id, invitee id and pending flag from the intent into an argument bundle. It
 * then opens FollowerDetailsFragment with those arguments and default toolbar properties.
 */
package com.melmelin.activity

import android.os.Bundle
import com.melmelin.fragment.FollowerDetailsFragment
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.ToolbarDisplayProperties

class FollowerDetailsActivity : MaterialDesignActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val journalId = intent.getLongExtra(EXTRA_JOURNAL_ID, 0L)
        val inviteeId = intent.getLongExtra(EXTRA_INVITEE_ID, 0L)
        val inviteePending = intent.getBooleanExtra(EXTRA_INVITEE_PENDING, false)

        // 0 is the default getLongExtra returns for a missing extra, so an id of 0 is treated as
        // absent and left out. The pending flag is always copied and defaults to false.
        val Args = Bundle()
        if (journalId != 0L) {
            Args.putLong(EXTRA_JOURNAL_ID, journalId)
        }

        if (inviteeId != 0L) {
            Args.putLong(EXTRA_INVITEE_ID, inviteeId)
        }
        Args.putBoolean(EXTRA_INVITEE_PENDING, inviteePending)


        val props = ToolbarDisplayProperties()

        openFragment(FollowerDetailsFragment(), "FollowerDetailsFragment", props, true, Args)
    }

    /**
     * The same keys are used to read the intent and to write the fragment's arguments, so the
     * fragment reads the extras under the names the caller used.
     */
    companion object {
        const val EXTRA_JOURNAL_ID = "journalId"
        const val EXTRA_INVITEE_ID = "inviteeId"
        const val EXTRA_INVITEE_PENDING = "inviteePending"
    }
}
