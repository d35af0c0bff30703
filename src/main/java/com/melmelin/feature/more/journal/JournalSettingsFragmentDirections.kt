/*
 * Builds the navigation actions that leave the journal settings screen. Each action is a
 * NavDirections that pairs a fixed action id from R with a Bundle of its arguments. Callers can
 * reach these actions only through the companion factories, because the constructor and the action
 * classes are private and each factory returns the NavDirections interface. Five actions pass the
 * journal id as a Long under "journalId". The pet action also adds "petId", and the slideshow
 * action passes an array of SlideShowEntry under "entries".
 */
package com.melmelin.feature.more.journal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.SlideShowEntry

class JournalSettingsFragmentDirections private constructor() {
  private data class JournalSettingsToNotifications(
    val journalId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.journal_settings_to_notifications

    /**
     * The getter builds a new Bundle on each read, so a caller that changes the returned bundle
     * does not change later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        return result
      }
  }

  private data class JournalSettingsToRenameJournal(
    val journalId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.journal_settings_to_rename_journal

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        return result
      }
  }

  private data class JournalSettingsToFamilyAndFriends(
    val journalId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.journal_settings_to_family_and_friends

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        return result
      }
  }

  private data class JournalSettingsToAddChild(
    val journalId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.journal_settings_to_add_child

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        return result
      }
  }

  private data class JournalSettingsToAddPet(
    val journalId: Long,
    val petId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.journal_settings_to_add_pet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        result.putLong("petId", this.petId)
        return result
      }
  }

  private data class JournalSettingsToSlideshow(
    val entries: Array<SlideShowEntry>
  ) : NavDirections {
    override val actionId: Int = R.id.journal_settings_to_slideshow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This call compiles only if SlideShowEntry is Parcelable, because the array goes in as a
        // parcelable array under "entries".
        result.putParcelableArray("entries", this.entries)
        return result
      }

    /**
     * These members are written by hand because the property is an array. Here equals compares the
     * array reference, so two instances are equal only when they hold the same array object.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JournalSettingsToSlideshow) return false

      if (entries != other.entries) return false

      return true
    }

    override fun hashCode(): Int {
      // Hashes the array elements rather than its identity.
      var result = entries.contentHashCode()
      return result
    }

    override fun toString(): String {
      // Prints the array elements instead of the array's identity.
      return "JournalSettingsToSlideshow(entries=${entries.contentToString()})"
    }
  }

  companion object {
    fun journalSettingsToNotifications(journalId: Long): NavDirections =
        JournalSettingsToNotifications(journalId)

    fun journalSettingsToRenameJournal(journalId: Long): NavDirections =
        JournalSettingsToRenameJournal(journalId)

    fun journalSettingsToFamilyAndFriends(journalId: Long): NavDirections =
        JournalSettingsToFamilyAndFriends(journalId)

    fun journalSettingsToAddChild(journalId: Long): NavDirections =
        JournalSettingsToAddChild(journalId)

    /**
     * Both ids are required, since no default is given for petId.
     */
    fun journalSettingsToAddPet(journalId: Long, petId: Long): NavDirections =
        JournalSettingsToAddPet(journalId, petId)

    fun journalSettingsToSlideshow(entries: Array<SlideShowEntry>): NavDirections =
        JournalSettingsToSlideshow(entries)
  }
}
