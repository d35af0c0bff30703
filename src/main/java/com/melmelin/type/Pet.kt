/*
 * Exposes the schema object type "Pet" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Pet {
  companion object {
    val type: ObjectType = ObjectType.Builder("Pet").build()
  }
}
