/*
 * Exposes the schema object type "Blob" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Blob {
  companion object {
    val type: ObjectType = ObjectType.Builder("Blob").build()
  }
}
