/*
 * Exposes the schema object type "Child" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Child {
  companion object {
    val type: ObjectType = ObjectType.Builder("Child").build()
  }
}
