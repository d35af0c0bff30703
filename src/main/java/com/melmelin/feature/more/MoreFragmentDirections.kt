/*
 * Creates the navigation directions the More screen uses for each destination it can open.
 * Destinations that take no argument use ActionOnlyNavDirections, which carries only an action id.
 * The journal-settings and manage-subscription routes use private data classes that put their
 * argument into a fresh Bundle each time the navigator reads arguments. The constructor is
 * private, so callers only use the companion functions.
 */
package com.melmelin.feature.more

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.util.SubscriptionStatus
import java.io.Serializable

class MoreFragmentDirections private constructor() {
  companion object {
    fun moreToProfileSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.more_to_profile_settings)

    fun moreToJournalSettings(journalId: Long): NavDirections =
        MoreToJournalSettings(journalId)

    fun moreToHelpAndSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.more_to_help_and_support)

    fun moreToSettings(): NavDirections = ActionOnlyNavDirections(R.id.more_to_settings)

    fun moreToPrint(): NavDirections = ActionOnlyNavDirections(R.id.more_to_print)

    fun moreToDebug(): NavDirections = ActionOnlyNavDirections(R.id.more_to_debug)

    fun moreToManageSubscription(subscriptionStatus: SubscriptionStatus): NavDirections =
        MoreToManageSubscription(subscriptionStatus)

    fun moreToGiftCard(): NavDirections = ActionOnlyNavDirections(R.id.more_to_gift_card)
  }

  /**
   * Being a data class, two directions built with the same journalId compare equal.
   */
  private data class MoreToJournalSettings(
    val journalId: Long,
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the id back under this key, so renaming it on one side alone loses
        // the argument.
        result.putLong("journalId", this.journalId)
        return result
      }

    override val actionId: Int
      get() = R.id.more_to_journal_settings
  }

  private data class MoreToManageSubscription(
    val subscriptionStatus: SubscriptionStatus,
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class, not the instance, so the same branch is taken on every
        // call. If SubscriptionStatus implements neither interface, building the directions still
        // works, but reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionStatus::class.java)) {
          result.putParcelable("subscriptionStatus", this.subscriptionStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionStatus::class.java)) {
          result.putSerializable("subscriptionStatus", this.subscriptionStatus as
              Serializable)
        } else {
          throw UnsupportedOperationException(SubscriptionStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override val actionId: Int
      get() = R.id.more_to_manage_subscription
  }
}
