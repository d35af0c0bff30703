/*
 * Turns the JSON response of the entries-since query into the GetEntriesSinceQuery.Data object
 * tree, and writes that tree back to JSON. Data wraps one nullable JournalEntriesSince, which
 * holds two untyped counters and a nullable list of nullable Entry objects. Each fromJson walks
 * its object's keys through selectName and fills local variables, then builds the model. Entry
 * reads its own scalar fields, then rewinds the reader four times so that five fragment adapters
 * each read the same JSON object from its start. Each toJson writes the same key names in a fixed
 * order.
 */
package com.melmelin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.melmelin.GetEntriesSinceQuery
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
/**
 * Groups one adapter object per nested response type; the adapters call each other down the tree
 * Data, JournalEntriesSince, Entry.
 */
object GetEntriesSinceQuery_ResponseAdapter {
  /**
   * Root adapter; its only key is journalEntriesSince, and obj().nullable() lets that key hold
   * null or an object.
   */
  object Data : Adapter<GetEntriesSinceQuery.Data> {
    /**
     * selectName returns the index into this list, so the indices in the when below must match
     * this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("journalEntriesSince")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesSinceQuery.Data {
      // Stays null if the key is missing or holds JSON null, and then Data is built with a null
      // journalEntriesSince.
      var journalEntriesSince: GetEntriesSinceQuery.JournalEntriesSince? = null
      while(true) {
        // Any index not in the when, which is how the end of the object is reported, leaves the
        // loop through else.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> journalEntriesSince =
              JournalEntriesSince.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEntriesSinceQuery.Data(
        journalEntriesSince = journalEntriesSince
      )
    }

    /**
     * Writes only the name and value; the surrounding object braces come from the caller or the
     * obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEntriesSinceQuery.Data
    ) {
      writer.name("journalEntriesSince")
      JournalEntriesSince.obj().nullable().toJson(writer, customScalarAdapters, value.journalEntriesSince)
    }
  }

  /**
   * Adapter for the paging wrapper that holds the entry list and its two counters.
   */
  object JournalEntriesSince : Adapter<GetEntriesSinceQuery.JournalEntriesSince> {
    /**
     * The index order here fixes the branch numbers 0, 1 and 2 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("numEntriesRemaining", "totalEntries", "entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesSinceQuery.JournalEntriesSince {
      // Both counters are Any? read with NullableAnyAdapter, so a number, string or nested value
      // is kept as whatever value the reader produced, with no conversion.
      var numEntriesRemaining: Any? = null
      var totalEntries: Any? = null
      var entries: List<GetEntriesSinceQuery.Entry?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> numEntriesRemaining = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> totalEntries = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each entry object, which Entry.fromJson needs for its
          // reader.rewind() calls. The chain reads, for example, [ {…}, null ] as a list holding
          // one Entry and one null; a JSON null for the whole key gives a null list.
          2 -> entries =
              Entry.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appears leaves its field null; it is not an error here.
      return GetEntriesSinceQuery.JournalEntriesSince(
        numEntriesRemaining = numEntriesRemaining,
        totalEntries = totalEntries,
        entries = entries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEntriesSinceQuery.JournalEntriesSince
    ) {
      writer.name("numEntriesRemaining")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.numEntriesRemaining)
      writer.name("totalEntries")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.totalEntries)
      writer.name("entries")
      // Uses the same obj(true).nullable().list().nullable() chain as fromJson, so null list items
      // and a null list round-trip unchanged.
      Entry.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.entries)
    }
  }

  /**
   * Adapter for one journal entry: 23 named fields plus five fragment objects read from the same
   * JSON object.
   */
  object Entry : Adapter<GetEntriesSinceQuery.Entry> {
    /**
     * 23 names, indexed 0 to 22; for example a "caption" key yields index 11 and is read as a
     * nullable string. Adding a field means appending here and adding a branch with the matching
     * index.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "deleted", "privateMode", "uuid",
        "clientRef", "type", "year", "month", "sortOrder", "day", "caption", "timestamp",
        "pinnedTimestamp", "lastUpdatedTimestamp", "attachmentType", "attachmentUrl",
        "attachmentUrl_mp4", "attachmentUrl_webm", "attachmentEncoded",
        "attachmentEncodingFailed", "journalId", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEntriesSinceQuery.Entry {
      // Every field starts null; only __typename must be present, since it is unwrapped with !!
      // when the Entry is built.
      var __typename: String? = null
      var id: Any? = null
      var deleted: Boolean? = null
      var privateMode: Boolean? = null
      var uuid: String? = null
      var clientRef: String? = null
      var type: String? = null
      var year: Int? = null
      var month: Int? = null
      var sortOrder: Int? = null
      var day: Int? = null
      var caption: String? = null
      var timestamp: Double? = null
      var pinnedTimestamp: Double? = null
      var lastUpdatedTimestamp: Double? = null
      var attachmentType: String? = null
      var attachmentUrl: String? = null
      var attachmentUrl_mp4: String? = null
      var attachmentUrl_webm: String? = null
      var attachmentEncoded: Boolean? = null
      var attachmentEncodingFailed: Boolean? = null
      var journalId: Int? = null
      var userId: Int? = null
      // Keys may come in any order, because each branch is chosen by the index selectName returns,
      // not by position.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so a JSON null here fails during reading
          // instead of being stored.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The id is untyped (Any?), like the counters in JournalEntriesSince.
          1 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> privateMode = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> clientRef = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> sortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> timestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> pinnedTimestamp = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          14 -> lastUpdatedTimestamp = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          15 -> attachmentType = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          16 -> attachmentUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          17 -> attachmentUrl_mp4 = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          18 -> attachmentUrl_webm = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          19 -> attachmentEncoded = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          20 -> attachmentEncodingFailed = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          21 -> journalId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          22 -> userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Declared without values; each is assigned once, after its own rewind below.
      var blobFragment: BlobFragment
      var childrenFragment: ChildrenFragment
      var emotionFragment: EmotionFragment
      var commentFragment: CommentFragment
      var petFragment: PetFragment
      // Rewinding returns the reader to the start of this entry's object, which only works because
      // the list adapter buffered it with obj(true). Each fragment adapter then reads the whole
      // object again and picks out its own keys.
      reader.rewind()
      // The order of the five fragment reads is not important for the result, but each read must
      // follow its own rewind or it would start where the previous read ended.
      blobFragment = BlobFragmentImpl_ResponseAdapter.BlobFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      childrenFragment = ChildrenFragmentImpl_ResponseAdapter.ChildrenFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      emotionFragment = EmotionFragmentImpl_ResponseAdapter.EmotionFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      commentFragment = CommentFragmentImpl_ResponseAdapter.CommentFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      petFragment = PetFragmentImpl_ResponseAdapter.PetFragment.fromJson(reader, customScalarAdapters)
      // If no __typename key was seen, the !! throws NullPointerException and the whole entry
      // fails to parse.
      return GetEntriesSinceQuery.Entry(
          __typename = __typename!!,
          id = id,
          deleted = deleted,
          privateMode = privateMode,
          uuid = uuid,
          clientRef = clientRef,
          type = type,
          year = year,
          month = month,
          sortOrder = sortOrder,
          day = day,
          caption = caption,
          timestamp = timestamp,
          pinnedTimestamp = pinnedTimestamp,
          lastUpdatedTimestamp = lastUpdatedTimestamp,
          attachmentType = attachmentType,
          attachmentUrl = attachmentUrl,
          attachmentUrl_mp4 = attachmentUrl_mp4,
          attachmentUrl_webm = attachmentUrl_webm,
          attachmentEncoded = attachmentEncoded,
          attachmentEncodingFailed = attachmentEncodingFailed,
          journalId = journalId,
          userId = userId,
          blobFragment = blobFragment,
          childrenFragment = childrenFragment,
          emotionFragment = emotionFragment,
          commentFragment = commentFragment,
          petFragment = petFragment
      )
    }

    /**
     * Writes the scalar fields first, in the RESPONSE_NAMES order, and then lets each fragment
     * adapter add its fields to the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEntriesSinceQuery.Entry
    ) {
      // __typename is always written, since the model holds it as a non-null String.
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
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.pinnedTimestamp)
      writer.name("lastUpdatedTimestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.lastUpdatedTimestamp)
      writer.name("attachmentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentType)
      writer.name("attachmentUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentUrl)
      writer.name("attachmentUrl_mp4")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.attachmentUrl_mp4)
      writer.name("attachmentUrl_webm")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.attachmentUrl_webm)
      writer.name("attachmentEncoded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.attachmentEncoded)
      writer.name("attachmentEncodingFailed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.attachmentEncodingFailed)
      writer.name("journalId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.journalId)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      // Fragment adapters write no opening or closing braces here, so their fields join this
      // entry's object, after userId and in the same order as in fromJson.
      BlobFragmentImpl_ResponseAdapter.BlobFragment.toJson(writer, customScalarAdapters, value.blobFragment)
      ChildrenFragmentImpl_ResponseAdapter.ChildrenFragment.toJson(writer, customScalarAdapters, value.childrenFragment)
      EmotionFragmentImpl_ResponseAdapter.EmotionFragment.toJson(writer, customScalarAdapters, value.emotionFragment)
      CommentFragmentImpl_ResponseAdapter.CommentFragment.toJson(writer, customScalarAdapters, value.commentFragment)
      PetFragmentImpl_ResponseAdapter.PetFragment.toJson(writer, customScalarAdapters, value.petFragment)
    }
  }
}
