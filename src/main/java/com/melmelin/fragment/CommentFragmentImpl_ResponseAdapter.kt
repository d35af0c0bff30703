package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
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
/**
 * Adapters for CommentFragment and its nested Comment and Reply types, each mapping JSON fields to
 * constructor arguments by name.
 */
object CommentFragmentImpl_ResponseAdapter {

  object CommentFragment : Adapter<com.melmelin.fragment.CommentFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "comments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.CommentFragment {
      // Stays null if the response has no comments field.
      var comments: List<com.melmelin.fragment.CommentFragment.Comment?>? = null

      while(true) {
        // selectName returns an index into RESPONSE_NAMES, so the order of that list must match
        // the when branches; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the field and each list element may be null; the true flag buffers each comment
          // object, which Comment.fromJson needs for its rewind.
          0 -> comments = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Comment, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.melmelin.fragment.CommentFragment(
        comments = comments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.CommentFragment) {
      // The name is always written; a null comments value is written as an explicit JSON null.
      writer.name("comments")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Comment, true)))).toJson(writer, customScalarAdapters, value.comments)
    }
  }

  object Comment : Adapter<com.melmelin.fragment.CommentFragment.Comment> {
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
      // id and repliesCount are read as untyped values, so callers must check their runtime type.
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
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> deleted = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> timestamp = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastUpdatedTimestamp = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> clientRef = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> details = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> userId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> entryId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Replies are buffered for the same reason as comments, because Reply.fromJson also
          // rewinds its object.
          10 -> replies = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Reply, true)))).fromJson(reader, customScalarAdapters)
          11 -> repliesCount = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reads the same JSON object again from its start so the user fragment can pick its own
      // fields; without the rewind it would start past the fields already consumed.
      reader.rewind()
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)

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
     * Writes the fields in the same order and under the same names that fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.CommentFragment.Comment) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("timestamp")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("lastUpdatedTimestamp")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastUpdatedTimestamp)
      writer.name("clientRef")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientRef)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("details")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
      writer.name("userId")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("entryId")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.entryId)
      writer.name("replies")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Reply, true)))).toJson(writer, customScalarAdapters, value.replies)
      writer.name("repliesCount")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.repliesCount)
      // The user fragment writes its fields into the same object with no name of its own, so a
      // comment serializes as one flat object.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }

  /**
   * Unlike Comment, a reply carries parentId instead of entryId and has no replies list of its
   * own, so nesting stops at one level.
   */
  object Reply : Adapter<com.melmelin.fragment.CommentFragment.Reply> {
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
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> deleted = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> timestamp = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastUpdatedTimestamp = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> clientRef = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> details = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> userId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> parentId = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> repliesCount = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same second pass as in Comment: the user fragment reads this reply's object again from its
      // start.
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.melmelin.fragment.CommentFragment.Reply) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("timestamp")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("lastUpdatedTimestamp")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastUpdatedTimestamp)
      writer.name("clientRef")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientRef)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("details")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
      writer.name("userId")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("parentId")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("repliesCount")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.repliesCount)
      // As in Comment, the user fragment's fields are written into this reply's object.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }
}
