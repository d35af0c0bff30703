/*
 * Builds the selection tree for the comment fragment: a nullable list "comments" of Comment
 * objects. Each comment has scalar fields, a "replies" list and an inline fragment on Comment that
 * spreads userFragmentSelections.__root. Replies are Comment objects too, but their selection has
 * no "replies" field, so nesting stops one level below the top. __replies is declared first
 * because __comments embeds it and the object initializes its properties in order.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.melmelin.type.Comment
import com.melmelin.type.GraphQLBoolean
import com.melmelin.type.GraphQLFloat
import com.melmelin.type.GraphQLInt
import com.melmelin.type.GraphQLString
import com.melmelin.type.Long

internal object commentFragmentSelections {
  /**
   * Reply entries carry parentId where top-level comments carry entryId; replies still select
   * repliesCount even though their own replies are not selected.
   */
  private val __replies: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = Long.type
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "timestamp",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastUpdatedTimestamp",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "clientRef",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "details",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "parentId",
      type = Long.type
    )
    .build(),
    CompiledField.Builder(
      name = "repliesCount",
      type = Long.type
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Comment",
      possibleTypes = listOf("Comment")
    )
    .selections(userFragmentSelections.__root)
    .build()
  )

  /**
   * __typename is the only notNull field, which lets the inline fragment, whose only possible type
   * is "Comment", be matched against each entry. id and repliesCount use Long from
   * com.melmelin.type, while userId and entryId use GraphQLInt.
   */
  private val __comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = Long.type
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "timestamp",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastUpdatedTimestamp",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "clientRef",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "details",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "entryId",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "replies",
      type = Comment.type.list()
    )
    .selections(__replies)
    .build(),
    CompiledField.Builder(
      name = "repliesCount",
      type = Long.type
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Comment",
      possibleTypes = listOf("Comment")
    )
    .selections(userFragmentSelections.__root)
    .build()
  )

  /**
   * Comment.type.list() carries no notNull, so the comments list and each of its entries may be
   * null; the same holds for replies.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "comments",
      type = Comment.type.list()
    )
    .selections(__comments)
    .build()
  )
}
