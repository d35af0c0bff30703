/*
 * Exposes the schema object type "EntryPage" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class EntryPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntryPage").build()
  }
}
