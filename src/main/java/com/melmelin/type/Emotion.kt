/*
 * Exposes the schema object type "Emotion" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Emotion {
  companion object {
    val type: ObjectType = ObjectType.Builder("Emotion").build()
  }
}
