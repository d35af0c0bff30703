/*
 * Exposes the schema object type "Avatar" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Avatar {
  companion object {
    val type: ObjectType = ObjectType.Builder("Avatar").build()
  }
}
