package com.melmelin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.melmelin.GetEntriesLastQuery
import com.melmelin.fragment.BlobFragment
import com.melmelin.fragment.BlobFragmentImpl_ResponseAdapter
import com.melmelin.fragment.ChildrenFragment
import com.melmelin.fragment.ChildrenFragmentImpl_ResponseAdapter
import com.melmelin.fragment.CommentFragment
import com.melmelin.fragment.CommentFragmentImpl_ResponseAdapter
import com.melmelin.fragment.EmotionFragment
import com.melmelin.fragment.EmotionFragmentImpl_ResponseAdapter
import com.melmelin.fragment.PetFragment
import com.melmelin.fragment.PetFragmentImpl_ResponseAdapter

/**
 * Each nested object maps one JSON object of the query response to its model class. fromJson
 * accepts fields in any order, while toJson always writes them in a fixed order.
 */
object GetEntriesLastQuery_ResponseAdapter {
  object Data : Adapter<GetEntriesLastQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("journalEntriesLast")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesLastQuery.Data {
      var _journalEntriesLast: GetEntriesLastQuery.JournalEntriesLast? = null
      while (true) {
        // A name absent from the response leaves its variable null, so journalEntriesLast may come
        // back null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered here, because this object is read once from front to back. Only Entry
          // rewinds the reader.
          0 -> _journalEntriesLast = Adapters._nullable(Adapters._obj(JournalEntriesLast, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntriesLastQuery.Data(
        journalEntriesLast = _journalEntriesLast
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEntriesLastQuery.Data
    ) {
      writer.name("journalEntriesLast")
      Adapters._nullable(Adapters._obj(JournalEntriesLast, false)).toJson(writer,
          customScalarAdapters, value.journalEntriesLast)
    }
  }

  /**
   * This adapter reads and writes only the fields. The surrounding object braces come from the
   * Adapters._obj wrapper that calls it.
   */
  object JournalEntriesLast : Adapter<GetEntriesLastQuery.JournalEntriesLast> {
    val RESPONSE_NAMES: List<String> = listOf("numEntriesRemaining", "totalEntries", "entries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesLastQuery.JournalEntriesLast {
      // numEntriesRemaining and totalEntries are stored untyped. Whatever the JSON holds (a
      // number, string, list, map or null) is kept as read, so callers must check the type.
      var _numEntriesRemaining: Any? = null
      var _totalEntries: Any? = null
      var _entries: List<GetEntriesLastQuery.Entry?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _numEntriesRemaining = Adapters.NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _totalEntries = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null. Passing true buffers each entry object in
          // memory, which Entry.fromJson needs so it can rewind and read that object again for
          // every fragment.
          2 -> _entries = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Entry,
              true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntriesLastQuery.JournalEntriesLast(
        numEntriesRemaining = _numEntriesRemaining,
        totalEntries = _totalEntries,
        entries = _entries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEntriesLastQuery.JournalEntriesLast
    ) {
      writer.name("numEntriesRemaining")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.numEntriesRemaining)
      writer.name("totalEntries")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.totalEntries)
      writer.name("entries")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Entry, true)))).toJson(writer,
          customScalarAdapters, value.entries)
    }
  }

  object Entry : Adapter<GetEntriesLastQuery.Entry> {
    /**
     * The branch numbers in fromJson are positions in this list. Inserting or reordering a name
     * without renumbering the branches stores values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "deleted", "privateMode", "uuid",
        "clientRef", "type", "year", "month", "sortOrder", "day", "caption", "timestamp",
        "pinnedTimestamp", "lastUpdatedTimestamp", "attachmentType", "attachmentUrl",
        "attachmentUrl_mp4", "attachmentUrl_webm", "attachmentEncoded",
        "attachmentEncodingFailed", "journalId", "userId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesLastQuery.Entry {
      var __typename: String? = null
      var _id: Any? = null
      var _deleted: Boolean? = null
      var _privateMode: Boolean? = null
      var _uuid: String? = null
      var _clientRef: String? = null
      var _type: String? = null
      var _year: Int? = null
      var _month: Int? = null
      var _sortOrder: Int? = null
      var _day: Int? = null
      var _caption: String? = null
      // Timestamps are Doubles. Whole numbers up to 2^53 (9,007,199,254,740,992) survive reading
      // and writing exactly.
      var _timestamp: Double? = null
      var _pinnedTimestamp: Double? = null
      var _lastUpdatedTimestamp: Double? = null
      var _attachmentType: String? = null
      var _attachmentUrl: String? = null
      var _attachmentUrlMp4: String? = null
      var _attachmentUrlWebm: String? = null
      var _attachmentEncoded: Boolean? = null
      var _attachmentEncodingFailed: Boolean? = null
      var _journalId: Int? = null
      var _userId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // id is stored untyped, like the counts in JournalEntriesLast.
          1 -> _id = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _deleted = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _privateMode = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _uuid = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _clientRef = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _year = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _month = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _sortOrder = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _day = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _caption = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _timestamp = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> _pinnedTimestamp = Adapters.NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          14 -> _lastUpdatedTimestamp = Adapters.NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          15 -> _attachmentType = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          16 -> _attachmentUrl = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          17 -> _attachmentUrlMp4 = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          18 -> _attachmentUrlWebm = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          19 -> _attachmentEncoded = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          20 -> _attachmentEncodingFailed = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          21 -> _journalId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          22 -> _userId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind to the start of this entry so each fragment adapter sees every field, including
      // ones already consumed by the loop above. Without a rewind, the next fragment would start
      // past the last field.
      reader.rewind()
      val blobFragment = BlobFragmentImpl_ResponseAdapter.BlobFragment.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val childrenFragment = ChildrenFragmentImpl_ResponseAdapter.ChildrenFragment.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val emotionFragment = EmotionFragmentImpl_ResponseAdapter.EmotionFragment.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val commentFragment = CommentFragmentImpl_ResponseAdapter.CommentFragment.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val petFragment = PetFragmentImpl_ResponseAdapter.PetFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is the only required field. A response without it fails here with a
      // NullPointerException.
      return GetEntriesLastQuery.Entry(
        __typename = __typename!!,
        id = _id,
        deleted = _deleted,
        privateMode = _privateMode,
        uuid = _uuid,
        clientRef = _clientRef,
        type = _type,
        year = _year,
        month = _month,
        sortOrder = _sortOrder,
        day = _day,
        caption = _caption,
        timestamp = _timestamp,
        pinnedTimestamp = _pinnedTimestamp,
        lastUpdatedTimestamp = _lastUpdatedTimestamp,
        attachmentType = _attachmentType,
        attachmentUrl = _attachmentUrl,
        attachmentUrl_mp4 = _attachmentUrlMp4,
        attachmentUrl_webm = _attachmentUrlWebm,
        attachmentEncoded = _attachmentEncoded,
        attachmentEncodingFailed = _attachmentEncodingFailed,
        journalId = _journalId,
        userId = _userId,
        blobFragment = blobFragment,
        childrenFragment = childrenFragment,
        emotionFragment = emotionFragment,
        commentFragment = commentFragment,
        petFragment = petFragment
      )
    }

    /**
     * Every field is written, including nulls. The fragment fields are then written into the same
     * object, not under a nested key, so the output has the same flat shape as the input.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEntriesLastQuery.Entry
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("privateMode")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.privateMode)
      writer.name("uuid")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("clientRef")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientRef)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("year")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("month")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("sortOrder")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
      writer.name("day")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("caption")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("timestamp")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("pinnedTimestamp")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pinnedTimestamp)
      writer.name("lastUpdatedTimestamp")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.lastUpdatedTimestamp)
      writer.name("attachmentType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentType)
      writer.name("attachmentUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentUrl)
      writer.name("attachmentUrl_mp4")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentUrl_mp4)
      writer.name("attachmentUrl_webm")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentUrl_webm)
      writer.name("attachmentEncoded")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.attachmentEncoded)
      writer.name("attachmentEncodingFailed")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.attachmentEncodingFailed)
      writer.name("journalId")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.journalId)
      writer.name("userId")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      BlobFragmentImpl_ResponseAdapter.BlobFragment.toJson(writer, customScalarAdapters,
          value.blobFragment)
      ChildrenFragmentImpl_ResponseAdapter.ChildrenFragment.toJson(writer, customScalarAdapters,
          value.childrenFragment)
      EmotionFragmentImpl_ResponseAdapter.EmotionFragment.toJson(writer, customScalarAdapters,
          value.emotionFragment)
      CommentFragmentImpl_ResponseAdapter.CommentFragment.toJson(writer, customScalarAdapters,
          value.commentFragment)
      PetFragmentImpl_ResponseAdapter.PetFragment.toJson(writer, customScalarAdapters,
          value.petFragment)
    }
  }
}
