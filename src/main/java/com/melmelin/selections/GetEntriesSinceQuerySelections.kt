/*
 * Describes, as Apollo compiled selections, the field tree of the journalEntriesSince query. It
 * matches GetEntriesLastQuerySelections except that the root field is journalEntriesSince and its
 * third argument is since instead of last. Data flows from __root, through __journalEntriesSince
 * for the returned EntryPage, down to __entries for each entry, and each list is built once on
 * first access of the object. Because properties initialize top to bottom, each nested list is
 * declared before the one that references it.
 */
package com.melmelin.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.melmelin.fragment.selections.blobFragmentSelections
import com.melmelin.fragment.selections.childrenFragmentSelections
import com.melmelin.fragment.selections.commentFragmentSelections
import com.melmelin.fragment.selections.emotionFragmentSelections
import com.melmelin.fragment.selections.petFragmentSelections
import com.melmelin.type.Entry
import com.melmelin.type.EntryPage
import com.melmelin.type.GraphQLBoolean
import com.melmelin.type.GraphQLFloat
import com.melmelin.type.GraphQLInt
import com.melmelin.type.GraphQLString

/**
 * Internal, so only code in the same module can reach these selections; the object keeps no state
 * beyond its read-only lists.
 */
internal object GetEntriesSinceQuerySelections {
  /**
   * Per-entry selection: __typename is the only non-null field, and the rest are nullable scalars,
   * including the Long custom scalar for id and Float values for the timestamp fields. Five
   * fragments conditioned on Entry, each with Entry as its sole possible type, add their fields to
   * every entry; their own lists come from the fragment selection objects.
   */
  private val __entries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = com.melmelin.type.Long.type
    ).build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "privateMode",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "clientRef",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "month",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "sortOrder",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "day",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "caption",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "pinnedTimestamp",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "lastUpdatedTimestamp",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentUrl_mp4",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentUrl_webm",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentEncoded",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentEncodingFailed",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "journalId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLInt.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entry",
      possibleTypes = listOf(
        "Entry",
      )
    ).selections(
      selections = blobFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entry",
      possibleTypes = listOf(
        "Entry",
      )
    ).selections(
      selections = childrenFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entry",
      possibleTypes = listOf(
        "Entry",
      )
    ).selections(
      selections = emotionFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entry",
      possibleTypes = listOf(
        "Entry",
      )
    ).selections(
      selections = commentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entry",
      possibleTypes = listOf(
        "Entry",
      )
    ).selections(
      selections = petFragmentSelections.__root
    ).build()
  )

  /**
   * Page wrapper with numEntriesRemaining and totalEntries as nullable Long scalars, plus a
   * nullable list of nullable entries that uses __entries as its sub-selection.
   */
  private val __journalEntriesSince: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "numEntriesRemaining",
      type = com.melmelin.type.Long.type
    ).build(),
    CompiledField.Builder(
      name = "totalEntries",
      type = com.melmelin.type.Long.type
    ).build(),
    CompiledField.Builder(
      name = "entries",
      type = Entry.type.list()
    ).selections(
      selections = __entries
    ).build()
  )

  /**
   * The only non-private property. Its fetchSize, journalId and since arguments are all variable
   * references resolved from the operation's variables, so this one selection serves every call; a
   * null EntryPage result is allowed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "journalEntriesSince",
      type = EntryPage.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "fetchSize",
          value = CompiledVariable("fetchSize")
        ).build(),
        CompiledArgument.Builder(
          name = "journalId",
          value = CompiledVariable("journalId")
        ).build(),
        CompiledArgument.Builder(
          name = "since",
          value = CompiledVariable("since")
        ).build()
      )
    ).selections(
      selections = __journalEntriesSince
    ).build()
  )
}
