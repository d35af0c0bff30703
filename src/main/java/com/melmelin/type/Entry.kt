/*
 * Exposes the schema object type "Entry" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Entry {
  companion object {
    val type: ObjectType = ObjectType.Builder("Entry").build()
  }
}
