/*
 * Values of the schema scalar "ID" are handled as kotlin.String.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
