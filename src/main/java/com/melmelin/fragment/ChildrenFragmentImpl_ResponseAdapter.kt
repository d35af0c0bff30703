/*
 * Converts the children fragment between JSON and its Kotlin model, with one adapter object per
 * model type, nested so that the fragment adapter delegates to Child and Child delegates to User.
 * Reading walks each object's names, fills local variables and builds the data class at the end;
 * fields absent from the JSON stay null. Child reads its object twice, once for its own fields and
 * once, after a rewind, for the avatar fragment, so it is always wrapped with a buffering object
 * adapter. Writing emits every listed field, including null ones, inside an object opened by the
 * caller or the wrapping adapter.
 */
package com.melmelin.fragment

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

object ChildrenFragmentImpl_ResponseAdapter {
  object ChildrenFragment : Adapter<com.melmelin.fragment.ChildrenFragment> {
    /**
     * Each position here is the index that selectName returns, so the order must match the when
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "children"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.ChildrenFragment {
      var _children: List<com.melmelin.fragment.ChildrenFragment.Child?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads an optional array of optional buffered objects, so
          // {"children":[null,{...}]} yields a two-element list whose first entry is null, and a
          // JSON null gives a null list.
          0 -> _children = Child.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.ChildrenFragment(
        children = _children)
    }

    /**
     * Only writes the field name and value, with no beginObject or endObject, so the enclosing
     * object must already be open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.melmelin.fragment.ChildrenFragment) {
      writer.name("children")
      Child.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)
    }
  }

  object Child : Adapter<com.melmelin.fragment.ChildrenFragment.Child> {
    /**
     * Order matters: __typename is index 0, user is index 10, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "firstName",
      "lastName",
      "id",
      "deleted",
      "timestamp",
      "lastUpdatedTimestamp",
      "fullName",
      "gender",
      "dob",
      "user"
    )

    /**
     * Expects a reader that supports rewind, which the obj(true) wrapping at the list level
     * supplies by buffering each child object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.ChildrenFragment.Child {
      var __typename: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var id: Any? = null
      var deleted: Boolean? = null
      var timestamp: Double? = null
      var lastUpdatedTimestamp: Double? = null
      var fullName: String? = null
      var gender: String? = null
      var dob: String? = null
      var user: com.melmelin.fragment.ChildrenFragment.User? = null
      // Each recognized name fills its variable; once selectName yields no index from the list,
      // the loop ends and the object's own fields are done.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null string adapter because __typename is mandatory, unlike the other
          // fields.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> timestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> lastUpdatedTimestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> dob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the avatar fragment fields
      reader.rewind()
      // Runs only after the rewind, so the avatar adapter starts from the first field of this same
      // object rather than where the loop stopped.
      val avatarFragment = AvatarFragmentImpl_ResponseAdapter.AvatarFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename leaves the variable null and the !! throws, so responses must always
      // include it.
      return com.melmelin.fragment.ChildrenFragment.Child(
        __typename = __typename!!,
        firstName = firstName,
        lastName = lastName,
        id = id,
        deleted = deleted,
        timestamp = timestamp,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        fullName = fullName,
        gender = gender,
        dob = dob,
        user = user,
        avatarFragment = avatarFragment
      )
    }

    /**
     * The avatar fragment's fields are appended to the same object after user, so one flat JSON
     * object holds both field sets.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.melmelin.fragment.ChildrenFragment.Child) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("timestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("lastUpdatedTimestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastUpdatedTimestamp)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("gender")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("dob")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dob)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      // Writes straight into the current object without opening a nested one, matching how
      // fromJson reads both field sets from one object.
      AvatarFragmentImpl_ResponseAdapter.AvatarFragment.toJson(writer, customScalarAdapters, value.avatarFragment)
    }
  }

  /**
   * Used through an unbuffered obj() wrapper, since this adapter reads its object only once and
   * never rewinds.
   */
  object User : Adapter<com.melmelin.fragment.ChildrenFragment.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "deleted"
    )

    /**
     * If neither id nor deleted is present, both stay null and an all-null User is returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.ChildrenFragment.User {
      var id: Int? = null
      var deleted: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.melmelin.fragment.ChildrenFragment.User(
        id = id,
        deleted = deleted
      )
    }

    /**
     * Always writes both names, emitting JSON null for missing values instead of leaving them out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.melmelin.fragment.ChildrenFragment.User) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }
}
