/*
 * Holds the compiled selections for the avatar fragment, matching avatarFragmentPetSelections and
 * avatarFragmentUserSelections field for field: "avatars" of type Avatar with String subfields o,
 * s, m and l.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.melmelin.type.Avatar
import com.melmelin.type.GraphQLString

internal object avatarFragmentSelections {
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
   * childrenFragmentSelections splices this list into its inline fragment on Child.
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
