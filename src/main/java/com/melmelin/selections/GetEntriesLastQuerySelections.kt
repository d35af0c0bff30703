/*
 * Describes, as Apollo compiled selections, the full field tree requested by the
 * journalEntriesLast query, for use by the Apollo runtime with that query's response. __root is
 * the only public entry: a single journalEntriesLast field whose three arguments are bound to
 * operation variables. Its sub-selection is __journalEntriesLast, which in turn nests __entries
 * under its entries list. Kotlin initializes object properties in declaration order, so each
 * private list must stay above the property that reads it, or that property would capture a null
 * list. Each entry combines plain scalar fields with five fragments whose selections are defined
 * in other objects.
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
 * Holds no mutable state; every list is built once when the object is first accessed and is then
 * shared.
 */
internal object GetEntriesLastQuerySelections {
    /**
     * Selection for each element of entries. Only __typename is declared non-null; every other
     * scalar is nullable, so a missing or null value from the server is accepted. All five
     * fragments have typeCondition Entry with Entry as the only possible type, so each one applies
     * to every entry and its fields are merged with the scalars listed here. Each fragment
     * object's __root is read while this list is built, which initializes that object at that
     * point.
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
        ).build(),
    )

    /**
     * Selection of the EntryPage returned by the root field. It holds two nullable Long custom
     * scalars for the paging counts, plus entries, where list() without notNull makes both the
     * list and each of its elements nullable.
     */
    private val __journalEntriesLast: List<CompiledSelection> = listOf(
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
     * The single public selection. fetchSize, journalId and last are CompiledVariable references,
     * so their values come from the query's variables at execution time rather than being fixed
     * here; the returned EntryPage may be null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "journalEntriesLast",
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
                    name = "last",
                    value = CompiledVariable("last")
                ).build()
            )
        ).selections(
            selections = __journalEntriesLast
        ).build()
    )
}
