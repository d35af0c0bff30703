/*
 * Reads and writes the JSON response of GetEntriesLastQuery through Apollo adapters nested one
 * inside the next. Data holds an optional journalEntriesLast object, JournalEntriesLast holds two
 * untyped counts and an optional list of optional entries, and Entry holds the scalar fields of
 * one entry plus five fragments. Every fromJson loops over JsonReader.selectName and switches on
 * the returned index, so each RESPONSE_NAMES list must keep the same order as its when branches.
 * Every toJson writes the same fields in that same order.
 */
package com.melmelin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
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

object GetEntriesLastQuery_ResponseAdapter {
  object Data : Adapter<GetEntriesLastQuery.Data> {
    /**
     * Index 0 of this list is what selectName returns for the journalEntriesLast key, and the when
     * below depends on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("journalEntriesLast")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesLastQuery.Data {
      var _journalEntriesLast: GetEntriesLastQuery.JournalEntriesLast? = null
      // selectName gives the index of the next known name; any other result, as at the end of the
      // object, falls to else and leaves the loop, so fields may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The false flag reads the object straight from the stream without buffering, since no
          // rewind follows; a JSON null and a missing key both leave the field null.
          0 -> _journalEntriesLast = JournalEntriesLast.obj(false).nullable().fromJson(reader, customScalarAdapters)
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
      // The key is always written; nullable() writes a JSON null when value.journalEntriesLast is
      // null.
      writer.name("journalEntriesLast")
      JournalEntriesLast.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.journalEntriesLast)
    }
  }

  /**
   * This adapter reads and writes only the fields. The surrounding object braces come from the
   * _obj wrapper that calls it.
   */
  object JournalEntriesLast : Adapter<GetEntriesLastQuery.JournalEntriesLast> {
    /**
     * Indices 0, 1 and 2 select the three branches below in that order.
     */
    val RESPONSE_NAMES: List<String> = listOf("numEntriesRemaining", "totalEntries", "entries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesLastQuery.JournalEntriesLast {
      // Both counts are typed Any? and read with NullableAnyAdapter, so the value keeps whatever
      // form the JSON carried and callers must check its type before use.
      var _numEntriesRemaining: Any? = null
      var _totalEntries: Any? = null
      var _entries: List<GetEntriesLastQuery.Entry?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _numEntriesRemaining = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _totalEntries = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Read from the outside in: an optional list whose items are optional buffered Entry
          // objects. For example, entries: null gives null, and [null, {...}] gives a two-item
          // list whose first item is null; the true flag buffers each entry so Entry.fromJson can
          // rewind over it.
          2 -> _entries = Entry.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys absent from the JSON reach the constructor as null.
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
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.numEntriesRemaining)
      writer.name("totalEntries")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.totalEntries)
      writer.name("entries")
      // Mirrors the adapter chain used in fromJson, so written entries keep the same
      // list-of-optional-objects shape that is read.
      Entry.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.entries)
    }
  }

  object Entry : Adapter<GetEntriesLastQuery.Entry> {
    /**
     * 23 names at indices 0 to 22; each branch index below matches its position here, so adding a
     * name means adding a branch with the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "deleted", "privateMode", "uuid",
        "clientRef", "type", "year", "month", "sortOrder", "day", "caption", "timestamp",
        "pinnedTimestamp", "lastUpdatedTimestamp", "attachmentType", "attachmentUrl",
        "attachmentUrl_mp4", "attachmentUrl_webm", "attachmentEncoded",
        "attachmentEncodingFailed", "journalId", "userId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesLastQuery.Entry {
      // Every field starts null, so a key absent from the response stays null in the result; only
      // __typename is later required.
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
      var _timestamp: Double? = null
      var _pinnedTimestamp: Double? = null
      var _lastUpdatedTimestamp: Double? = null
      var _attachmentType: String? = null
      var _attachmentUrl: String? = null
      // These local names drop the underscore of attachmentUrl_mp4 and attachmentUrl_webm; the
      // only link to those JSON keys is indices 17 and 18.
      var _attachmentUrlMp4: String? = null
      var _attachmentUrlWebm: String? = null
      var _attachmentEncoded: Boolean? = null
      var _attachmentEncodingFailed: Boolean? = null
      var _journalId: Int? = null
      var _userId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the one field read with the non-null StringAdapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _privateMode = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _clientRef = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _sortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Timestamps are read as Double, not as whole numbers.
          12 -> _timestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> _pinnedTimestamp = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          14 -> _lastUpdatedTimestamp = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          15 -> _attachmentType = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          16 -> _attachmentUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          17 -> _attachmentUrlMp4 = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          18 -> _attachmentUrlWebm = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          19 -> _attachmentEncoded = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          20 -> _attachmentEncodingFailed = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          21 -> _journalId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          22 -> _userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The scalar loop left the reader at the end of the entry object; rewind returns it to the
      // start, which works because obj(true) buffered the entry, so the fragment adapter can look
      // for its own keys from the beginning.
      reader.rewind()
      val blobFragment = BlobFragmentImpl_ResponseAdapter.BlobFragment.fromJson(reader,
          customScalarAdapters)
      // Each fragment read again ends at the end of the object, so every following fragment needs
      // its own rewind first; skipping one would hand that fragment an exhausted reader.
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
      // The !! throws NullPointerException when the entry had no __typename key, so a missing type
      // name fails the whole parse.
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
     * Writes only fields, like the other object adapters here: scalar fields first in
     * RESPONSE_NAMES order, then each fragment's fields into the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEntriesLastQuery.Entry
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("privateMode")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.privateMode)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("clientRef")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientRef)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("month")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("sortOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
      writer.name("day")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("timestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("pinnedTimestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pinnedTimestamp)
      writer.name("lastUpdatedTimestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.lastUpdatedTimestamp)
      writer.name("attachmentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentType)
      writer.name("attachmentUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentUrl)
      writer.name("attachmentUrl_mp4")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentUrl_mp4)
      writer.name("attachmentUrl_webm")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentUrl_webm)
      writer.name("attachmentEncoded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.attachmentEncoded)
      writer.name("attachmentEncodingFailed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.attachmentEncodingFailed)
      writer.name("journalId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.journalId)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      // No name is written before a fragment, so its output lands in the same object as the scalar
      // fields, matching fromJson reading every fragment from that same object.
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
