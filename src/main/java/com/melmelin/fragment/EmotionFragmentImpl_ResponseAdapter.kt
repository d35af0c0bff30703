/*
 * Converts the JSON of an emotions selection to EmotionFragment values and back, with one adapter
 * object per level: EmotionFragment reads the list, Emotion reads each entry, and Type reads an
 * entry's nested type. Each fromJson walks the names of an object its caller has already opened,
 * leaves null for any field it never sees, and builds the data class at the end. Each toJson
 * writes every field, nulls included, in RESPONSE_NAMES order.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object EmotionFragmentImpl_ResponseAdapter {
  public object EmotionFragment : Adapter<com.melmelin.fragment.EmotionFragment> {
    /**
     * selectName returns an index into this list, and the when branches below match on those
     * indexes, so order matters.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "emotions"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.EmotionFragment {
      var emotions: List<com.melmelin.fragment.EmotionFragment.Emotion?>? = null
      // Reads fields until selectName returns a value no branch handles; the caller's obj()
      // wrapper opens and closes the surrounding object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The wrappers read from the inside out: obj() reads one JSON object with Emotion,
            // nullable() allows a null element, list() reads the array, and the outer nullable()
            // allows the whole field to be null, matching List<Emotion?>?. For example, [{...},
            // null] yields a two-entry list whose second entry is null.
            emotions = Emotion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      // If "emotions" never appeared, emotions stays null and the fragment is still built.
      return com.melmelin.fragment.EmotionFragment(
        emotions = emotions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.EmotionFragment,
    ) {
      writer.name("emotions")
      // A null list is written as a JSON null, so the key is always present.
      Emotion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotions)
    }
  }

  public object Type : Adapter<com.melmelin.fragment.EmotionFragment.Type> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    /**
     * Reads only "name"; the result holds null when that field is absent or null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.EmotionFragment.Type {
      var name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return com.melmelin.fragment.EmotionFragment.Type(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.EmotionFragment.Type,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Emotion : Adapter<com.melmelin.fragment.EmotionFragment.Emotion> {
    /**
     * Positions 0 to 6 map to the branches in fromJson. Adding a field needs an entry here, a
     * matching branch and a write in toJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "deleted",
      "timestamp",
      "lastUpdatedTimestamp",
      "userId",
      "entryId",
      "type"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.EmotionFragment.Emotion {
      // Every local starts null, so any field missing from the JSON stays null in the result; none
      // is required.
      var id: Any? = null
      var deleted: Boolean? = null
      var timestamp: Double? = null
      var lastUpdatedTimestamp: Double? = null
      var userId: Any? = null
      var entryId: Any? = null
      var type: com.melmelin.fragment.EmotionFragment.Type? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // id, userId and entryId are kept as untyped Any values.
            id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            // Both timestamps are read as JSON numbers into Double.
            timestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          }

          3 -> {
            lastUpdatedTimestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          }

          4 -> {
            userId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          }

          5 -> {
            entryId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          }

          6 -> {
            // Reads the nested type object with Type, or gives null when the JSON holds null.
            type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return com.melmelin.fragment.EmotionFragment.Emotion(
        id = id,
        deleted = deleted,
        timestamp = timestamp,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        userId = userId,
        entryId = entryId,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.EmotionFragment.Emotion,
    ) {
      // Writes the seven fields in RESPONSE_NAMES order.
      writer.name("id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)

      writer.name("timestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)

      writer.name("lastUpdatedTimestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastUpdatedTimestamp)

      writer.name("userId")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("entryId")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.entryId)

      writer.name("type")
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
