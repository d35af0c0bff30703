/*
 * Converts UserFragment values to and from JSON through Apollo's streaming JsonReader and
 * JsonWriter. The outer adapter handles only the "user" key and passes its object to the User
 * adapter, wrapped so that a JSON null gives a null user. The User adapter reads three scalar
 * fields. It then rewinds and reads the same object again through
 * AvatarFragmentUserImpl_ResponseAdapter to fill the avatar fragment. Writing follows the same
 * order: the three scalars, then the fragment's fields into the same object.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserFragmentImpl_ResponseAdapter {
  object UserFragment : Adapter<com.melmelin.fragment.UserFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "user",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.melmelin.fragment.UserFragment {
      var _user: com.melmelin.fragment.UserFragment.User? = null
      while (true) {
        // selectName returns the index of the matched entry in RESPONSE_NAMES, and any other
        // result ends the loop; if "user" never appears, _user stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for a buffered object, and the rewind inside User.fromJson depends on
          // that buffering.
          0 -> _user = User.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.UserFragment(
        user = _user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.UserFragment,
    ) {
      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.user)
    }
  }

  object User : Adapter<com.melmelin.fragment.UserFragment.User> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "firstName",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.melmelin.fragment.UserFragment.User {
      var __typename: String? = null
      var id: Int? = null
      var firstName: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var avatarFragmentUser: AvatarFragmentUser? = null

      // Moves the reader back to the start of this user object so the fragment adapter sees every
      // field, including those consumed in the loop above.
      reader.rewind()
      avatarFragmentUser = AvatarFragmentUserImpl_ResponseAdapter.AvatarFragmentUser.fromJson(reader,
          customScalarAdapters)

      // If the object had no "__typename" key, the !! throws here instead of building a User.
      return com.melmelin.fragment.UserFragment.User(
        __typename = __typename!!,
        id = id,
        firstName = firstName,
        avatarFragmentUser = avatarFragmentUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.UserFragment.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      // No name is written first, because the fragment adapter adds its own fields directly into
      // the current user object.
      AvatarFragmentUserImpl_ResponseAdapter.AvatarFragmentUser.toJson(writer, customScalarAdapters,
          value.avatarFragmentUser)
    }
  }
}
