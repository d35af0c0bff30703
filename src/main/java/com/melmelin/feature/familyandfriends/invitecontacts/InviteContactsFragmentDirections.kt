/*
 * Builds the navigation actions that leave the invite contacts screen. One action carries no
 * arguments and leads to subscription sharing. The other carries a contact, two ids and the
 * caregiver flag to manual invite. ContactsToManualInv builds a fresh Bundle each time arguments
 * is read.
 */
package com.melmelin.feature.familyandfriends.invitecontacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Contact
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get these actions.
 */
class InviteContactsFragmentDirections private constructor() {
  private data class ContactsToManualInv(
    val contact: Contact,
    val onboardingCardId: Long,
    val journalId: Long,
    val isCaregiver: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.contacts_to_manual_inv

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Contact that implements both is stored
        // with putParcelable. If Contact implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putParcelable("contact", this.contact as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putSerializable("contact", this.contact as Serializable)
        } else {
          throw UnsupportedOperationException(Contact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("onboardingCardId", this.onboardingCardId)
        result.putLong("journalId", this.journalId)
        result.putBoolean("isCaregiver", this.isCaregiver)
        return result
      }
  }

  companion object {
    fun contactsToShareSubscription(): NavDirections =
        ActionOnlyNavDirections(R.id.contacts_to_share_subscription)

    fun contactsToManualInv(
      contact: Contact,
      onboardingCardId: Long,
      journalId: Long,
      isCaregiver: Boolean
    ): NavDirections = ContactsToManualInv(contact, onboardingCardId, journalId, isCaregiver)
  }
}
