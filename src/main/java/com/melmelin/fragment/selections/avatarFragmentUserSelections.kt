/*
 * Lists the fields Apollo selects for this fragment: a nullable "avatars" object of type Avatar
 * with four nullable String children o, s, m and l, built once when the object is first used.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.melmelin.type.Avatar
import com.melmelin.type.GraphQLString

internal object avatarFragmentUserSelections {
  private val __avatars: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "o",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "s",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "m",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "l",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Only __root is public; __avatars stays private and is reached only through this list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "avatars",
      type = Avatar.type
    )
    .selections(__avatars)
    .build()
  )
}
