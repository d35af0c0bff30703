/*
 * Builds the navigation action from the confirmation screen back to manage subscription, carrying
 * a SubscriptionStatus argument. The private constructor leaves the companion factory as the only
 * entry point. It returns a private data class whose arguments getter packs the status into a
 * Bundle under the key "subscriptionStatus".
 */
package com.melmelin.feature.managesubscription.managesubscriber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.util.SubscriptionStatus
import java.io.Serializable

class ManageSubConfirmationFragmentDirections private constructor() {
  private data class ManageSubConfirmationToManageSubscription(
    val subscriptionStatus: SubscriptionStatus
  ) : NavDirections {
    override val actionId: Int =
        R.id.manage_sub_confirmation_to_manage_subscription

    override val arguments: Bundle
      /**
       * Each read builds a new Bundle, and an unsupported type fails only when arguments is read,
       * not when the action is created.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. An enum that is not Parcelable takes the
        // putSerializable branch, since every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionStatus::class.java)) {
          result.putParcelable("subscriptionStatus", this.subscriptionStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionStatus::class.java)) {
          result.putSerializable("subscriptionStatus", this.subscriptionStatus as Serializable)
        } else {
          throw UnsupportedOperationException(SubscriptionStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun manageSubConfirmationToManageSubscription(subscriptionStatus: SubscriptionStatus):
        NavDirections = ManageSubConfirmationToManageSubscription(subscriptionStatus)
  }
}
