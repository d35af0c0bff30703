/*
 * Builds navigation actions for the share-subscription screen. Each companion factory wraps its
 * arguments in a private NavDirections data class whose actionId picks the navigation action and
 * whose arguments getter packs the fields into a Bundle under fixed string keys. Callers see only
 * the NavDirections interface.
 */
package com.melmelin.feature.managesubscription.sharesubscription

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R

/**
 * The private constructor stops instantiation, so the companion factories are the only way in.
 */
class ShareSubscriptionFragmentDirections private constructor() {
  private data class ShareSubscriptionToSubscriptionShared(
    val userAvatar: String,
    val followerAvatar: String
  ) : NavDirections {
    override val actionId: Int = R.id.share_subscription_to_subscription_shared

    override val arguments: Bundle
      get() {
      // The getter builds a new Bundle on every read, so changing a returned Bundle leaves the
      // action's own fields untouched.
      val result = Bundle()
      result.putString("userAvatar", this.userAvatar)
      result.putString("followerAvatar", this.followerAvatar)
      return result
    }
  }

  private data class ShareSubscriptionToSubscriptionInvite(
    val journalId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.share_subscription_to_subscription_invite

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("journalId", this.journalId)
      return result
    }
  }

  companion object {
    fun shareSubscriptionToSubscriptionShared(userAvatar: String, followerAvatar: String):
        NavDirections = ShareSubscriptionToSubscriptionShared(userAvatar, followerAvatar)

    fun shareSubscriptionToSubscriptionInvite(journalId: Long): NavDirections =
        ShareSubscriptionToSubscriptionInvite(journalId)
  }
}
