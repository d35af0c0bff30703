package com.melmelin.adapter

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.melmelin.GetEntriesLastQuery

/**
 * Writes the operation's variables (journalId, fetchSize, last) in the order of the document.
 */
object GetEntriesLastQuery_VariablesAdapter {
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetEntriesLastQuery,
  ) {
    writer.name("journalId")
    StringAdapter.toJson(writer, customScalarAdapters, value.journalId)
    writer.name("fetchSize")
    AnyAdapter.toJson(writer, customScalarAdapters, value.fetchSize)
    writer.name("last")
    AnyAdapter.toJson(writer, customScalarAdapters, value.last)
  }
}
