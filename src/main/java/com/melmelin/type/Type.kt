/*
 * Exposes the schema object type literally named "Type" as an ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Type {
  companion object {
    val type: ObjectType = ObjectType.Builder("Type").build()
  }
}
