/*
 * Builds the selection tree for the children fragment: a nullable list "children" of Child
 * objects. Each child has scalar fields, a nested "user" object and an inline fragment on Child
 * that pulls in avatarFragmentSelections.__root. The object initializes its properties top to
 * bottom, so each private list is declared before the list that embeds it.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.melmelin.type.Child
import com.melmelin.type.GraphQLBoolean
import com.melmelin.type.GraphQLFloat
import com.melmelin.type.GraphQLInt
import com.melmelin.type.GraphQLString
import com.melmelin.type.Long
import com.melmelin.type.User

internal object childrenFragmentSelections {
  /**
   * Only id (GraphQLInt) and deleted are requested for the nested user; this id differs in type
   * from the child's own id, which uses Long from com.melmelin.type.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * __typename is the only notNull field here; the inline fragment lists only "Child" as a
   * possible type, so the avatar fields apply when an entry's __typename is Child.
   */
  private val __children: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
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
      name = "fullName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "gender",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "dob",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Child",
      possibleTypes = listOf("Child")
    )
    .selections(avatarFragmentSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .selections(__user)
    .build()
  )

  /**
   * list() wraps Child.type without notNull, so both the list and each of its entries may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "children",
      type = Child.type.list()
    )
    .selections(__children)
    .build()
  )
}
