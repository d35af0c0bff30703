/*
 * Navigation actions leaving the manual-invite screen; the one action goes to share-subscription
 * by its action id and carries no arguments.
 */
package com.melmelin.feature.familyandfriends.invitemanually

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

public class InviteManuallyFragmentDirections private constructor() {
    public companion object {
        public fun inviteManuallyToShareSubscription(): NavDirections =
                ActionOnlyNavDirections(R.id.invite_manually_to_share_subscription)
    }
}
