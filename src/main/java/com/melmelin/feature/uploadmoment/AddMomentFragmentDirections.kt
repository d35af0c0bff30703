/*
 * Builds the navigation actions that leave the add-moment screen: each factory returns a private
 * NavDirections pairing a fixed R.id action with a Bundle of its arguments. The destination reads
 * these values back under the same string keys, so the keys here must match the destination's
 * argument names.
 */
package com.melmelin.feature.uploadmoment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R

/**
 * The constructor is private, so callers use only the companion factories and never create an
 * instance.
 */
class AddMomentFragmentDirections private constructor() {
  companion object {
    fun addMomentToLimitBottomsheet(uploadsLeft: Int): NavDirections =
        AddMomentToLimitBottomsheet(uploadsLeft)

    fun addMomentToAddChild(journalId: Long): NavDirections = AddMomentToAddChild(journalId)

    fun addMomentToAddPet(journalId: Long, petId: Long): NavDirections =
        AddMomentToAddPet(journalId, petId)
  }

  private data class AddMomentToLimitBottomsheet(
    val uploadsLeft: Int
  ) : NavDirections {
    override val actionId: Int = R.id.add_moment_to_limit_bottomsheet

    /**
     * Each access builds a new Bundle, so a caller that changes it does not affect later reads.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("uploadsLeft", this.uploadsLeft)
      return result
    }
  }

  private data class AddMomentToAddChild(
    val journalId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.add_moment_to_add_child

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("journalId", this.journalId)
      return result
    }
  }

  private data class AddMomentToAddPet(
    val journalId: Long,
    val petId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.add_moment_to_add_pet

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("journalId", this.journalId)
      result.putLong("petId", this.petId)
      return result
    }
  }
}
