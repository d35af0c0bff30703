/*
 * Converts AvatarFragmentUser values to and from JSON with Apollo's JsonReader and JsonWriter. The
 * outer adapter handles the single avatars key and hands the nested object to the Avatars adapter.
 * That call is wrapped in obj(), which reads and writes the nested braces, and in nullable(),
 * which maps JSON null to a null property. In each fromJson loop, the when branch numbers must
 * match the key positions in RESPONSE_NAMES.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AvatarFragmentUserImpl_ResponseAdapter {
  object AvatarFragmentUser : Adapter<com.melmelin.fragment.AvatarFragmentUser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "avatars"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.melmelin.fragment.AvatarFragmentUser {
      // Stays null when the avatars key is absent, so a missing key and an explicit null give the
      // same result.
      var _avatars: com.melmelin.fragment.AvatarFragmentUser.Avatars? = null

      while(true) {
        // selectName gives the position of the next matched key in RESPONSE_NAMES; any result
        // without a branch ends the loop, and a repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _avatars = Avatars.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.AvatarFragmentUser(
        _avatars
      )
    }

    /**
     * Writes only the name/value pair and no enclosing braces, so the caller must already have
     * begun an object; a null avatars is written as JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.AvatarFragmentUser
    ) {
      writer.name("avatars")
      Avatars.obj().nullable().toJson(writer, customScalarAdapters, value.avatars)
    }
  }

  object Avatars : Adapter<com.melmelin.fragment.AvatarFragmentUser.Avatars> {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so reordering or inserting a name
     * means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "o",
      "s",
      "m",
      "l"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.melmelin.fragment.AvatarFragmentUser.Avatars {
      // Each local starts as null, so a key that never arrives stays null: reading
      // {"o":"x","l":null} gives o = "x" and s, m, l all null.
      var _original: String? = null
      var _small: String? = null
      var _medium: String? = null
      var _large: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _original = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.AvatarFragmentUser.Avatars(
        _original,
        _small,
        _medium,
        _large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.AvatarFragmentUser.Avatars
    ) {
      // All four keys are written every time, in RESPONSE_NAMES order, with null values written as
      // JSON null.
      writer.name("o")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.o)
      writer.name("s")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.s)
      writer.name("m")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.m)
      writer.name("l")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.l)
    }
  }
}
