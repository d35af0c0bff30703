/*
 * Exposes the schema object type "Comment" as a shared Apollo ObjectType.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.ObjectType

class Comment {
  companion object {
    val type: ObjectType = ObjectType.Builder("Comment").build()
  }
}
