/*
 * Values of the schema scalar "Long" are typed as kotlin.Any, not kotlin.Long.
 */
package com.melmelin.type

import com.apollographql.apollo3.api.CustomScalarType

class Long {
  companion object {
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Any")
  }
}
