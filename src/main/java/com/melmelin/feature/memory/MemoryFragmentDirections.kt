/*
 * Holds navigation actions for the memory screens as NavDirections. Actions that need no argument
 * are action-only, while small private data classes pack their fields into a Bundle under fixed
 * key names. Callers reach them only through the companion factories, since the outer class has a
 * private constructor and the argument classes are private. The Bundle is rebuilt each time
 * arguments is read, so it always reflects the values held by the immutable data class.
 */
package com.melmelin.feature.memory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Album
import java.io.Serializable

class MemoryFragmentDirections private constructor() {
  private data class MemoriesToChild(
    public val childId: Long,
    public val journalId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.memories_to_child

    /**
     * For example, memoriesToChild(5, 9) yields a Bundle with childId 5 and journalId 9 under
     * action memories_to_child.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("childId", this.childId)
        result.putLong("journalId", this.journalId)
        return result
      }
  }

  /**
   * Shares the journalId key with MemoriesToChild; only the first id key differs.
   */
  private data class MemoriesToPet(
    public val petId: Long,
    public val journalId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.memories_to_pet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("petId", this.petId)
        result.putLong("journalId", this.journalId)
        return result
      }
  }

  private data class TimelineToDayMoment(
    public val entryId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.timeline_to_day_moment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("entryId", this.entryId)
        return result
      }
  }

  private data class AlbumToAddNewAlbum(
    public val album: Album?,
  ) : NavDirections {
    public override val actionId: Int = R.id.album_to_add_new_album

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Album's type is checked at runtime: Parcelable wins over Serializable, and a null album
        // is stored as a null value under the album key.
        if (Parcelable::class.java.isAssignableFrom(Album::class.java)) {
          result.putParcelable("album", this.album as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Album::class.java)) {
          result.putSerializable("album", this.album as Serializable?)
        } else {
          // This throws only when arguments is read, not when albumToAddNewAlbum builds the
          // direction.
          throw UnsupportedOperationException(Album::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class CalendarToDayMoment(
    public val `date`: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.calendar_to_day_moment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("date", this.date)
        return result
      }
  }

  public companion object {
    /**
     * Action-only directions carry an empty argument set, so only the action id is used.
     */
    public fun memoriesToSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.memories_to_search)

    public fun memoriesToChild(childId: Long, journalId: Long): NavDirections = MemoriesToChild(
        childId, journalId)

    public fun memoriesToPet(petId: Long, journalId: Long): NavDirections = MemoriesToPet(petId,
        journalId)

    public fun timelineToDayMoment(entryId: Long): NavDirections = TimelineToDayMoment(entryId)

    public fun memoriesToAlbum(): NavDirections = ActionOnlyNavDirections(R.id.memories_to_album)

    public fun memoriesToNewJournal(): NavDirections =
        ActionOnlyNavDirections(R.id.memories_to_new_journal)

    public fun albumToAddNewAlbum(album: Album?): NavDirections = AlbumToAddNewAlbum(album)

    public fun calendarToDayMoment(date: Long): NavDirections = CalendarToDayMoment(date)
  }
}
