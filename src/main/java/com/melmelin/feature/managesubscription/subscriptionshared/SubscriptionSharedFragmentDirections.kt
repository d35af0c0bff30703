/*
 * Builds the navigation action from the subscription-shared screen back to manage subscription,
 * carrying a SubscriptionStatus argument. The outer class cannot be instantiated. Callers use the
 * companion factory, which returns the private data class as NavDirections.
 */
package com.melmelin.feature.managesubscription.subscriptionshared

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.util.SubscriptionStatus
import java.io.Serializable

@Suppress("ClassName")
public class SubscriptionSharedFragmentDirections private constructor() {
  private data class SubscriptionSharedToManageSubscription(
    public val subscriptionStatus: SubscriptionStatus,
  ) : NavDirections {
    public override val actionId: Int = R.id.subscription_shared_to_manage_subscription

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read. Parcelable is checked first, and an enum, being
        // Serializable, takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionStatus::class.java)) {
          result.putParcelable("subscriptionStatus",
              this.subscriptionStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionStatus::class.java)) {
          result.putSerializable("subscriptionStatus",
              this.subscriptionStatus as Serializable)
        } else {
          // This is reached only if the type is neither Parcelable nor Serializable. In that case
          // the action fails when its arguments are read.
          throw UnsupportedOperationException(SubscriptionStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun subscriptionSharedToManageSubscription(subscriptionStatus: SubscriptionStatus):
        NavDirections = SubscriptionSharedToManageSubscription(subscriptionStatus)
  }
}
