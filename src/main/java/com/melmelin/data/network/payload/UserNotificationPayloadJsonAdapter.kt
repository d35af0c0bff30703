/*
 * Converts UserNotificationPayload to and from JSON with Moshi. The constructor gets one delegate
 * adapter per field type from the given Moshi. fromJson matches each key against the options table
 * and passes its value to the matching delegate. toJson writes the fields in a fixed order through
 * the same delegates.
 */
package com.melmelin.data.network.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.domain.model.Following

class UserNotificationPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserNotificationPayload>() {
  /**
   * selectName returns the index of a name in this table, so the order must match the when
   * branches 0 to 5 in fromJson; for example, "emailWeeklySummary" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailOptOut",
      "emailMarketingOptOut", "emailWeeklySummary", "emailFrequencyOnNewComment",
      "emailFrequencyOnNewEmotion", "followings")

  /**
   * All three Boolean fields share this adapter; javaObjectType asks for the boxed Boolean, so a
   * JSON null reads as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailOptOut")

  private val nullableEmailFrequencyOnNewCommentAdapter: JsonAdapter<EmailFrequencyOnNewComment?> = moshi.adapter(EmailFrequencyOnNewComment::class.java, emptySet(), "emailFrequencyOnNewComment")

  private val nullableEmailFrequencyOnNewEmotionAdapter: JsonAdapter<EmailFrequencyOnNewEmotion?> = moshi.adapter(EmailFrequencyOnNewEmotion::class.java, emptySet(), "emailFrequencyOnNewEmotion")

  /**
   * The List<Following> type built here makes Moshi return a list adapter that reads each element
   * with the Following adapter.
   */
  private val nullableListOfFollowingAdapter: JsonAdapter<List<Following>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Following::class.java), emptySet(), "followings")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserNotificationPayload").append(')') }

  /**
   * Every field starts as null, so a key absent from the object stays null, and a repeated key
   * keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UserNotificationPayload {
    var emailOptOut: Boolean? = null
    var emailMarketingOptOut: Boolean? = null
    var emailWeeklySummary: Boolean? = null
    var emailFrequencyOnNewComment: EmailFrequencyOnNewComment? = null
    var emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotion? = null
    var followings: List<Following>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailOptOut = nullableBooleanAdapter.fromJson(reader)
        1 -> emailMarketingOptOut = nullableBooleanAdapter.fromJson(reader)
        2 -> emailWeeklySummary = nullableBooleanAdapter.fromJson(reader)
        3 -> emailFrequencyOnNewComment = nullableEmailFrequencyOnNewCommentAdapter.fromJson(reader)
        4 -> emailFrequencyOnNewEmotion = nullableEmailFrequencyOnNewEmotionAdapter.fromJson(reader)
        5 -> followings = nullableListOfFollowingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array whole, so an unknown key of any shape leaves
          // the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // The constructor gets the values as read, with no defaults filled in.
    reader.endObject()
    return UserNotificationPayload(
        emailOptOut = emailOptOut,
        emailMarketingOptOut = emailMarketingOptOut,
        emailWeeklySummary = emailWeeklySummary,
        emailFrequencyOnNewComment = emailFrequencyOnNewComment,
        emailFrequencyOnNewEmotion = emailFrequencyOnNewEmotion,
        followings = followings
    )
  }

  /**
   * A null payload is refused here; wrapping the adapter in nullSafe() writes it as JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: UserNotificationPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written even when a value is null; the writer's serializeNulls setting
    // decides whether such pairs appear.
    writer.beginObject()
    writer.name("emailOptOut")
    nullableBooleanAdapter.toJson(writer, value_.emailOptOut)
    writer.name("emailMarketingOptOut")
    nullableBooleanAdapter.toJson(writer, value_.emailMarketingOptOut)
    writer.name("emailWeeklySummary")
    nullableBooleanAdapter.toJson(writer, value_.emailWeeklySummary)
    writer.name("emailFrequencyOnNewComment")
    nullableEmailFrequencyOnNewCommentAdapter.toJson(writer, value_.emailFrequencyOnNewComment)
    writer.name("emailFrequencyOnNewEmotion")
    nullableEmailFrequencyOnNewEmotionAdapter.toJson(writer, value_.emailFrequencyOnNewEmotion)
    writer.name("followings")
    nullableListOfFollowingAdapter.toJson(writer, value_.followings)
    writer.endObject()
  }
}
