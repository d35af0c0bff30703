/*
 * Lists the fields the user fragment selects: one user with typename, an Int id, first name and
 * the avatar fragment's user selections under a User type condition.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.melmelin.type.GraphQLInt
import com.melmelin.type.GraphQLString
import com.melmelin.type.User

public object userFragmentSelections {
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLInt.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledFragment.Builder("User", listOf("User")).selections(avatarFragmentUserSelections.__root)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type).selections(__user).build()
  )
}
