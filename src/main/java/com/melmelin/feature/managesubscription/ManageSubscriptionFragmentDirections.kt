/*
 * Builds navigation directions for the three actions that leave the manage-subscription screen.
 * The companion's factory functions are the only way to create them. Two of them return private
 * data classes that, when `arguments` is read, pack a SubscriptionType or a Caregiver into a new
 * Bundle under a fixed key. The share action carries no arguments.
 */
package com.melmelin.feature.managesubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Caregiver
import com.melmelin.util.SubscriptionType
import java.io.Serializable

class ManageSubscriptionFragmentDirections private constructor() {
  private data class ManageSubscriptionToSubscriptionBenefits(
    public val subscriptionType: SubscriptionType
  ) : NavDirections {
    public override val actionId: Int = R.id.manage_subscription_to_subscription_benefits

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is on the class, not the instance, so every call takes the same branch.
        // Parcelable wins when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionType::class.java)) {
          result.putParcelable("subscriptionType", this.subscriptionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionType::class.java)) {
          result.putSerializable("subscriptionType", this.subscriptionType as Serializable)
        } else {
          // This is thrown from the getter, so a type that implements neither interface fails only
          // when the arguments are read, not when the directions are created.
          throw UnsupportedOperationException("${SubscriptionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ManageSubscriptionToManageSubscriber(
    public val caregiver: Caregiver
  ) : NavDirections {
    public override val actionId: Int = R.id.manage_subscription_to_manage_subscriber

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Caregiver::class.java)) {
          // The key "caregiver" has to match the argument name the destination reads back from the
          // Bundle.
          result.putParcelable("caregiver", this.caregiver as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Caregiver::class.java)) {
          result.putSerializable("caregiver", this.caregiver as Serializable)
        } else {
          throw UnsupportedOperationException("${Caregiver::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun manageSubscriptionToSubscriptionBenefits(subscriptionType: SubscriptionType):
        NavDirections = ManageSubscriptionToSubscriptionBenefits(subscriptionType)

    /**
     * ActionOnlyNavDirections fits here because this action passes no values, so its arguments are
     * an empty Bundle.
     */
    public fun manageSubscriptionToShareSubscription(): NavDirections =
        ActionOnlyNavDirections(R.id.manage_subscription_to_share_subscription)

    public fun manageSubscriptionToManageSubscriber(caregiver: Caregiver): NavDirections =
        ManageSubscriptionToManageSubscriber(caregiver)
  }
}
