/*
 * Declares the selection set for the blob fragment: a single "blobs" field of type Blob with eight
 * nullable String subfields. Unlike the comment and children selections, it asks for no __typename
 * and spreads no fragment, so no field depends on the runtime type.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.melmelin.type.Blob
import com.melmelin.type.GraphQLString

internal object blobFragmentSelections {
  private val __blobs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "o",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "o2",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "t",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "s",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "s2",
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
    .build(),
    CompiledField.Builder(
      name = "p",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Blob.type is not wrapped in list() or notNull(), so "blobs" is selected as a single nullable
   * object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "blobs",
      type = Blob.type
    )
    .selections(__blobs)
    .build()
  )
}
