/*
 * Values of the schema scalar "Int" are handled as kotlin.Int.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
