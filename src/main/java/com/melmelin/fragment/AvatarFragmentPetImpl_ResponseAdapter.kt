/*
 * Reads and writes AvatarFragmentPet as JSON for Apollo, in the same way as the AvatarFragment
 * adapter but with its own types. The outer adapter maps the avatars key through the Avatars
 * adapter, which obj() wraps in object begin and end and nullable() lets read or write a JSON
 * null. The inner adapter maps four keys to four nullable strings.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AvatarFragmentPetImpl_ResponseAdapter {
  object AvatarFragmentPet : Adapter<com.melmelin.fragment.AvatarFragmentPet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.AvatarFragmentPet {
      var _avatars: com.melmelin.fragment.AvatarFragmentPet.Avatars? = null
      while (true) {
        // A missing or null avatars value leaves _avatars null, and the loop stops once selectName
        // returns an index that has no branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _avatars = Avatars.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.AvatarFragmentPet(
        avatars = _avatars
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.AvatarFragmentPet) {
      writer.name("avatars")
      Avatars.obj().nullable().toJson(writer, customScalarAdapters, value.avatars)
    }

    /**
     * The single entry gives avatars index 0, which is the only branch the when handles.
     */
    val RESPONSE_NAMES: List<String> = listOf("avatars")
  }

  object Avatars : Adapter<com.melmelin.fragment.AvatarFragmentPet.Avatars> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.AvatarFragmentPet.Avatars {
      var _o: String? = null
      var _s: String? = null
      var _m: String? = null
      var _l: String? = null
      while (true) {
        // Each index matches the position of its key in RESPONSE_NAMES; for example, l is at 3 and
        // sets _l, and keys that are not read stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _o = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _s = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _m = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _l = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.AvatarFragmentPet.Avatars(
        o = _o,
        s = _s,
        m = _m,
        l = _l
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.melmelin.fragment.AvatarFragmentPet.Avatars
    ) {
      // The fixed key order here matches RESPONSE_NAMES, and null fields are written as JSON nulls
      // rather than left out.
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
