/*
 * Reads and writes BlobFragment as JSON in the same way as the avatar fragment adapter, but the
 * nested Blobs object has eight keys. The outer adapter reads or writes only the blobs key and
 * delegates the nested object through obj().nullable(). That wrapper handles the nested braces and
 * a JSON null value. The inner adapter pairs each key with a nullable string through
 * NullableStringAdapter.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BlobFragmentImpl_ResponseAdapter {
  object BlobFragment : Adapter<com.melmelin.fragment.BlobFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "blobs"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.melmelin.fragment.BlobFragment {
      // Left null when no blobs key is read, so an absent key and an explicit null look the same
      // to callers.
      var _blobs: com.melmelin.fragment.BlobFragment.Blobs? = null

      while(true) {
        // Only branch 0 exists, so any other selectName result ends the loop; a repeated blobs key
        // replaces the value read first.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _blobs = Blobs.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.BlobFragment(
        _blobs
      )
    }

    /**
     * Emits the blobs name and value without opening an object, so it relies on the caller having
     * begun one; a null blobs is written as an explicit JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.BlobFragment
    ) {
      writer.name("blobs")
      Blobs.obj().nullable().toJson(writer, customScalarAdapters, value.blobs)
    }
  }

  object Blobs : Adapter<com.melmelin.fragment.BlobFragment.Blobs> {
    /**
     * A name's position in this list is its when branch in fromJson, so an entry added in the
     * middle shifts every later index and all later branches must be renumbered.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "o",
      "o2",
      "t",
      "s",
      "s2",
      "m",
      "l",
      "p"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.melmelin.fragment.BlobFragment.Blobs {
      // Every local defaults to null so absent keys stay null; for example, the key "s2" is at
      // position 4, so selectName returns 4 and its value lands in _small2.
      var _original: String? = null
      var _original2: String? = null
      var _thumbnail: String? = null
      var _small: String? = null
      var _small2: String? = null
      var _medium: String? = null
      var _large: String? = null
      var _preview: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _original = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _original2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _small2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _preview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional and must follow the constructor order o, o2, t, s, s2, m, l, p,
      // or values would shift into the wrong fields.
      return com.melmelin.fragment.BlobFragment.Blobs(
        _original,
        _original2,
        _thumbnail,
        _small,
        _small2,
        _medium,
        _large,
        _preview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.BlobFragment.Blobs
    ) {
      // All eight keys are written on every call, in the same order as RESPONSE_NAMES, with null
      // fields written as JSON null, not skipped.
      writer.name("o")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.o)
      writer.name("o2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.o2)
      writer.name("t")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.t)
      writer.name("s")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.s)
      writer.name("s2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.s2)
      writer.name("m")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.m)
      writer.name("l")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.l)
      writer.name("p")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.p)
    }
  }
}
