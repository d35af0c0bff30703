/*
 * Holds the parsed emotions data: a nullable list of nullable Emotion entries, each optionally
 * carrying a Type with a name.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

data class EmotionFragment(
  val emotions: List<Emotion?>?
) : Fragment.Data {
  data class Emotion(
    val id: Any?,
    val deleted: Boolean?,
    val timestamp: Double?,
    val lastUpdatedTimestamp: Double?,
    val userId: Any?,
    val entryId: Any?,
    val type: Type?
  )

  data class Type(
    val name: String?
  )
}
