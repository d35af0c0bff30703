/*
 * Describes, as Apollo compiled selections, what the emotion fragment selects: a list of emotions,
 * each with ids, a deleted flag, two float timestamps and a nested type reduced to its name.
 */
package com.melmelin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.melmelin.type.Emotion
import com.melmelin.type.GraphQLBoolean
import com.melmelin.type.GraphQLFloat
import com.melmelin.type.GraphQLString
import com.melmelin.type.Type

public object emotionFragmentSelections {
  private val __type: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLString.type).build()
  )

  /**
   * Unlike the pet and user fragments, no __typename is selected for an emotion.
   */
  private val __emotions: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", com.melmelin.type.Long.type).build(),
    CompiledField.Builder("deleted", GraphQLBoolean.type).build(),
    CompiledField.Builder("timestamp", GraphQLFloat.type).build(),
    CompiledField.Builder("lastUpdatedTimestamp", GraphQLFloat.type).build(),
    CompiledField.Builder("userId", com.melmelin.type.Long.type).build(),
    CompiledField.Builder("entryId", com.melmelin.type.Long.type).build(),
    CompiledField.Builder("type", Type.type).selections(__type).build()
  )

  /**
   * Declared after the nested lists because object properties initialize top to bottom; placed
   * above them, it would read those lists before they are set.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("emotions", Emotion.type.list()).selections(__emotions)
        .build()
  )
}
