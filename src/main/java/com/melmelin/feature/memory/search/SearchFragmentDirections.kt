/*
 * Builds the navigation action from search to a day moment and puts the entry id into the argument
 * bundle under "entryId".
 */
package com.melmelin.feature.memory.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R

class SearchFragmentDirections private constructor() {
  private data class ToDayMoment(
    val entryId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_day_moment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("entryId", this.entryId)
      return result
    }
  }

  companion object {
    /**
     * Callers can build the action only through this method, because the class and its constructor
     * are private.
     */
    fun toDayMoment(entryId: Long): NavDirections = ToDayMoment(entryId)
  }
}
