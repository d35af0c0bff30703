/*
 * Converts AvatarFragment to and from JSON for Apollo. The outer adapter handles the avatars key
 * and passes its value to the inner Avatars adapter. That adapter is wrapped so that a JSON null
 * becomes a null field and an object is opened and closed around the inner read or write. The
 * inner adapter fills or writes the four string fields, using the same key names for reading and
 * writing.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AvatarFragmentImpl_ResponseAdapter {
  object AvatarFragment : Adapter<com.melmelin.fragment.AvatarFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.AvatarFragment {
      var _avatars: com.melmelin.fragment.AvatarFragment.Avatars? = null
      while (true) {
        // selectName gives the key's index in RESPONSE_NAMES, and any other result ends the loop,
        // so a key that never appears leaves its field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _avatars = Avatars.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.AvatarFragment(
        avatars = _avatars
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.AvatarFragment) {
      writer.name("avatars")
      Avatars.obj().nullable().toJson(writer, customScalarAdapters, value.avatars)
    }

    /**
     * This order fixes the indices matched in fromJson, so reordering it without the when branches
     * would send keys to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("avatars")
  }

  object Avatars : Adapter<com.melmelin.fragment.AvatarFragment.Avatars> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.AvatarFragment.Avatars {
      var _o: String? = null
      var _s: String? = null
      var _m: String? = null
      var _l: String? = null
      while (true) {
        // Indices 0 to 3 follow o, s, m, l in RESPONSE_NAMES; for example, a key m gives 2 and
        // sets _m.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _o = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _s = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _m = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _l = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.AvatarFragment.Avatars(
        o = _o,
        s = _s,
        m = _m,
        l = _l
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.melmelin.fragment.AvatarFragment.Avatars
    ) {
      // All four keys are written, null values included, with no object start or end here, because
      // the obj() wrapper supplies them.
      writer.name("o")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.o)
      writer.name("s")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.s)
      writer.name("m")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.m)
      writer.name("l")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.l)
    }

    val RESPONSE_NAMES: List<String> = listOf("o", "s", "m", "l")
  }
}
