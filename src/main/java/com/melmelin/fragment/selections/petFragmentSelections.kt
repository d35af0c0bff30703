/*
 * Lists the fields the pet fragment selects: a list of pets, each with its typename, id and seven
 * string attributes, plus the avatar fragment's selections under a Pet type condition.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.melmelin.type.GraphQLString
import com.melmelin.type.Pet

public object petFragmentSelections {
  private val __pets: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", com.melmelin.type.Long.type).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("breed", GraphQLString.type).build(),
    CompiledField.Builder("species", GraphQLString.type).build(),
    CompiledField.Builder("size", GraphQLString.type).build(),
    CompiledField.Builder("sex", GraphQLString.type).build(),
    CompiledField.Builder("birthday", GraphQLString.type).build(),
    CompiledField.Builder("adoptionDate", GraphQLString.type).build(),
    CompiledFragment.Builder("Pet", listOf("Pet")).selections(avatarFragmentPetSelections.__root)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("pets", Pet.type.list()).selections(__pets).build()
  )
}
