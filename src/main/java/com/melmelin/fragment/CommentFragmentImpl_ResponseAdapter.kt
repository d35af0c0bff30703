/*
 * Converts JSON responses to and from CommentFragment, its Comment entries and their Reply
 * entries, reading with Apollo's JsonReader and writing with its JsonWriter. CommentFragment reads
 * one "comments" array and hands each element to Comment, which hands each "replies" element to
 * Reply. Comment and Reply parse their own named fields in one pass, then rewind the reader and
 * give the same JSON object to UserFragmentImpl_ResponseAdapter to build userFragment. When
 * writing, the user fragment's fields go into the same object after their own fields, not under a
 * key of their own.
 */
package com.melmelin.fragment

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

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName"
)
object CommentFragmentImpl_ResponseAdapter {

  object CommentFragment : Adapter<com.melmelin.fragment.CommentFragment> {
    /**
     * selectName returns the position of the matched key in this list, and the when branches use
     * that position, so the list order and the branch numbers must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "comments"
    )

    /**
     * If "comments" is absent, the variable stays null and the fragment is built with null
     * comments.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.CommentFragment {
      var comments: List<com.melmelin.fragment.CommentFragment.Comment?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // From the inside out, the element adapter is wrapped as a buffered object, then
          // nullable entries, then a list, then a nullable whole. For example, [null, {...}]
          // yields a two-item list whose first item is null, and a JSON null yields null.
          0 -> comments = Comment.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.melmelin.fragment.CommentFragment(
        comments = comments
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have opened the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.CommentFragment) {
      writer.name("comments")
      Comment.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  object Comment : Adapter<com.melmelin.fragment.CommentFragment.Comment> {
    /**
     * Positions 0 to 11 here match the twelve when branches in fromJson, so adding or moving a
     * name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "deleted",
      "timestamp",
      "lastUpdatedTimestamp",
      "clientRef",
      "name",
      "details",
      "userId",
      "entryId",
      "replies",
      "repliesCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.CommentFragment.Comment {
      var __typename: String? = null
      var id: Any? = null
      var deleted: Boolean? = null
      var timestamp: Double? = null
      var lastUpdatedTimestamp: Double? = null
      var clientRef: String? = null
      var name: String? = null
      var details: String? = null
      var userId: Int? = null
      var entryId: Int? = null
      var replies: List<com.melmelin.fragment.CommentFragment.Reply?>? = null
      var repliesCount: Any? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-nullable StringAdapter. If the key is missing, the variable
          // stays null and the !! in the constructor call throws.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Fields read with NullableAnyAdapter keep whatever JSON value arrives, whether number,
          // string, map or list, without conversion.
          1 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> timestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastUpdatedTimestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> clientRef = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> entryId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This is the same chain used for "comments" but with Reply elements, so replies may be
          // null, empty or contain null entries.
          10 -> replies = Reply.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> repliesCount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The user fragment's fields live in the same JSON object, and after the loop the reader
      // sits at its end. Rewinding lets the UserFragment adapter scan the object again from the
      // start and pick its own keys. Without this step it would see none of them. This depends on
      // the buffered reader supplied by obj(true).
      reader.rewind()
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)

      // All fields except __typename and userFragment may be null. Each key that never appeared
      // simply leaves its variable null.
      return com.melmelin.fragment.CommentFragment.Comment(
        __typename = __typename!!,
        id = id,
        deleted = deleted,
        timestamp = timestamp,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        clientRef = clientRef,
        name = name,
        details = details,
        userId = userId,
        entryId = entryId,
        replies = replies,
        repliesCount = repliesCount,
        userFragment = userFragment
      )
    }

    /**
     * Writes each key in RESPONSE_NAMES order, including keys whose value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.CommentFragment.Comment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("timestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("lastUpdatedTimestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastUpdatedTimestamp)
      writer.name("clientRef")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientRef)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("details")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("entryId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.entryId)
      writer.name("replies")
      Reply.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.replies)
      writer.name("repliesCount")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.repliesCount)
      // The user fragment's fields are added to this same object with no wrapping key. This
      // mirrors how fromJson reads them from the rewound object.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }

  /**
   * Reply mirrors Comment but has parentId in place of entryId and no replies field, so nesting
   * ends at this level.
   */
  object Reply : Adapter<com.melmelin.fragment.CommentFragment.Reply> {
    /**
     * There are eleven names here against the eleven branches numbered 0 to 10 below, and they
     * must stay aligned.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "deleted",
      "timestamp",
      "lastUpdatedTimestamp",
      "clientRef",
      "name",
      "details",
      "userId",
      "parentId",
      "repliesCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.CommentFragment.Reply {
      var __typename: String? = null
      var id: Any? = null
      var deleted: Boolean? = null
      var timestamp: Double? = null
      var lastUpdatedTimestamp: Double? = null
      var clientRef: String? = null
      var name: String? = null
      var details: String? = null
      var userId: Int? = null
      var parentId: Any? = null
      var repliesCount: Any? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> timestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastUpdatedTimestamp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> clientRef = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // parentId is kept as an untyped value, unlike entryId in Comment, which is read as an
          // Int.
          9 -> parentId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> repliesCount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind has the same purpose as in Comment: it lets the UserFragment adapter reread
      // this reply's object for its own fields.
      reader.rewind()
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)

      return com.melmelin.fragment.CommentFragment.Reply(
        __typename = __typename!!,
        id = id,
        deleted = deleted,
        timestamp = timestamp,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        clientRef = clientRef,
        name = name,
        details = details,
        userId = userId,
        parentId = parentId,
        repliesCount = repliesCount,
        userFragment = userFragment
      )
    }

    /**
     * Output is flattened in the same way as in Comment.toJson: reply fields first, then the user
     * fragment fields in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.CommentFragment.Reply) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("timestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("lastUpdatedTimestamp")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastUpdatedTimestamp)
      writer.name("clientRef")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientRef)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("details")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("parentId")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("repliesCount")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.repliesCount)
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }
}
