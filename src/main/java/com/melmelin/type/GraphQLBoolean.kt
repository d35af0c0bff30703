/*
 * Values of the schema scalar "Boolean" are handled as kotlin.Boolean.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
