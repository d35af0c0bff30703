/*
 * Creates the navigation actions that leave the family and friends screen: to manual invite, to
 * contacts and to follower details. Each companion factory returns its action typed as
 * NavDirections, which pairs an action id with an arguments Bundle that is built anew on each
 * read. The private constructor and the private action classes leave those factories as the only
 * way to get an action.
 */
package com.melmelin.feature.familyandfriends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Contact
import com.melmelin.domain.model.FollowerDisplayItem
import java.io.Serializable

class FamFriendsFragmentDirections private constructor() {
  /**
   * As a data class it has value equality, so two actions with the same arguments compare equal.
   */
  private data class FamToManualInv(
    val onboardingCardId: Long,
    val journalId: Long,
    val contact: Contact?,
    val isCaregiver: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fam_to_manual_inv

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("onboardingCardId", this.onboardingCardId)
        result.putLong("journalId", this.journalId)
        // Checks the declared type at runtime and prefers Parcelable over Serializable; a null
        // contact is stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          result.putSerializable("contact", this.contact as Serializable?)
        } else {
          // Reached only if Contact implements neither interface, and then reading the arguments
          // fails at navigation time.
          throw UnsupportedOperationException(Contact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isCaregiver", this.isCaregiver)
        return result
      }
  }

  private data class FamToContacts(
    val journalId: Long,
    val childrenName: String?,
    val onboardingCardId: Long,
    val isCaregiver: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.fam_to_contacts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        // A null childrenName is stored as a null string, so the key is always present.
        result.putString("childrenName", this.childrenName)
        result.putLong("onboardingCardId", this.onboardingCardId)
        result.putBoolean("isCaregiver", this.isCaregiver)
        return result
      }
  }

  private data class FamToFollowerDetails(
    val follower: FollowerDisplayItem,
    val journalId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.fam_to_follower_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This is the same type check as for contact, but follower is non-null here, so the key
        // always holds a value.
        if (Parcelable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
          result.putParcelable("follower", this.follower as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
          result.putSerializable("follower", this.follower as Serializable?)
        } else {
          throw UnsupportedOperationException(FollowerDisplayItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("journalId", this.journalId)
        return result
      }
  }

  companion object {
    /**
     * The argument order here differs from famToContacts, where journalId comes first.
     */
    fun famToManualInv(
      onboardingCardId: Long,
      journalId: Long,
      contact: Contact?,
      isCaregiver: Boolean
    ): NavDirections = FamToManualInv(onboardingCardId, journalId, contact, isCaregiver)

    fun famToContacts(
      journalId: Long,
      childrenName: String?,
      onboardingCardId: Long,
      isCaregiver: Boolean
    ): NavDirections = FamToContacts(journalId, childrenName, onboardingCardId, isCaregiver)

    fun famToFollowerDetails(follower: FollowerDisplayItem, journalId: Long):
        NavDirections = FamToFollowerDetails(follower, journalId)
  }
}
