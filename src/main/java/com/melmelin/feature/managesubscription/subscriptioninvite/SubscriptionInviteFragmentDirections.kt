/*
 * Builds the navigation actions that leave the subscription invite screen, each packing its values
 * into a Bundle under fixed string keys. Callers get them only through the companion factories,
 * because the action classes and the outer constructor are private. Navigation reads actionId to
 * pick the destination and arguments to pass the data.
 */
package com.melmelin.feature.managesubscription.subscriptioninvite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Contact
import java.io.Serializable

class SubscriptionInviteFragmentDirections private constructor() {
  private data class SubscriptionInviteToContacts(
    public val journalId: Long,
    public val childrenName: String?,
    public val isCaregiver: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.subscription_invite_to_contacts

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect the
     * next.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        // A null childrenName is still written, as a null entry under its key.
        result.putString("childrenName", this.childrenName)
        result.putBoolean("isCaregiver", this.isCaregiver)
        return result
      }
  }

  private data class SubscriptionInviteToManualInvite(
    public val journalId: Long,
    public val contact: Contact?,
    public val isCaregiver: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.subscription_invite_to_manual_invite

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        // The check tests the Contact class, not the instance, so a null contact is stored as null
        // under whichever type matches. If Contact implements neither interface, reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putSerializable("contact", this.contact as Serializable?)
        } else {
          throw UnsupportedOperationException("${Contact::class.java.name} " +
              "must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isCaregiver", this.isCaregiver)
        return result
      }
  }

  public companion object {
    /**
     * This action carries no arguments, so only its id is wrapped.
     */
    public fun subscriptionInviteToShareSubscription(): NavDirections =
        ActionOnlyNavDirections(R.id.subscription_invite_to_share_subscription)

    public fun subscriptionInviteToContacts(
      journalId: Long,
      childrenName: String?,
      isCaregiver: Boolean,
    ): NavDirections = SubscriptionInviteToContacts(journalId, childrenName, isCaregiver)

    public fun subscriptionInviteToManualInvite(
      journalId: Long,
      contact: Contact?,
      isCaregiver: Boolean,
    ): NavDirections = SubscriptionInviteToManualInvite(journalId, contact, isCaregiver)
  }
}
