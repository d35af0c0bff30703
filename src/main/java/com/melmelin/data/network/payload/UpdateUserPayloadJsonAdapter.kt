/*
 * Converts UpdateUserPayload to and from JSON. fromJson matches each key against the options table
 * and decodes its value with a delegate adapter for that type. It records in mask0 which
 * parameters with defaults were actually read, then builds the object either directly or through a
 * cached reflective constructor. toJson writes every field except userId in a fixed order, and
 * both directions share delegates created once from the Moshi instance.
 */
package com.melmelin.data.network.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import java.lang.reflect.Constructor

class UpdateUserPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserPayload>() {
  @Volatile
  private var constructorRef: Constructor<UpdateUserPayload>? = null

  /**
   * The when branches in fromJson depend on this index order. userId is not listed, so a "userId"
   * key lands in the -1 branch and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "emailAddress", "measurementSystem", "dateStyle", "newPassword",
      "emailFrequencyOnNewComment", "emailFrequencyOnNewEmotion", "emailWeeklySummary",
      "clientId")

  /**
   * One String adapter serves all six required string fields; any null it yields is turned into an
   * error by fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "newPassword")

  private val nullableEmailFrequencyOnNewCommentAdapter:
      JsonAdapter<EmailFrequencyOnNewComment?> =
      moshi.adapter(EmailFrequencyOnNewComment::class.java, emptySet(),
      "emailFrequencyOnNewComment")

  private val nullableEmailFrequencyOnNewEmotionAdapter:
      JsonAdapter<EmailFrequencyOnNewEmotion?> =
      moshi.adapter(EmailFrequencyOnNewEmotion::class.java, emptySet(),
      "emailFrequencyOnNewEmotion")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "emailWeeklySummary")

  /**
   * The capacity of 39 is the exact length of the result: 20 + 1 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdateUserPayload").append(')')
    }


  /**
   * Locals start as null so a missing key can be told apart from a present one. An explicit JSON
   * null on a required field throws unexpectedNull at once, while an absent key throws
   * missingProperty only after the whole object is read.
   */
  override fun fromJson(reader: JsonReader): UpdateUserPayload {
    var firstName: String? = null
    var lastName: String? = null
    var emailAddress: String? = null
    var measurementSystem: String? = null
    var dateStyle: String? = null
    var newPassword: String? = null
    var emailFrequencyOnNewComment: EmailFrequencyOnNewComment? = null
    var emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotion? = null
    var emailWeeklySummary: Boolean? = null
    var clientId: String? = null
    // Bit i stands for constructor parameter i, with userId at 0, and a set bit asks for that
    // parameter's default. Reading newPassword clears bit 6, and reading clientId clears bit 10.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their whole value, nested or not; a repeated known
          // key simply overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        2 -> {
          emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
              "emailAddress", reader)
        }
        3 -> {
          measurementSystem = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("measurementSystem", "measurementSystem", reader)
        }
        4 -> {
          dateStyle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStyle",
              "dateStyle", reader)
        }
        5 -> {
          // An explicit null is accepted. Clearing the bit stops the default from applying, and
          // the result is null either way.
          newPassword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        // These two fields have no default, so no bit is cleared; whether absent or null, they
        // stay null.
        6 -> emailFrequencyOnNewComment = nullableEmailFrequencyOnNewCommentAdapter
            .fromJson(reader)
        7 -> emailFrequencyOnNewEmotion = nullableEmailFrequencyOnNewEmotionAdapter
            .fromJson(reader)
        8 -> {
          emailWeeklySummary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "emailWeeklySummary",
              "emailWeeklySummary", reader)
        }
        9 -> {
          clientId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("clientId", "clientId", reader)
          // The bit is cleared only after a non-null value, which lets the direct path cast
          // clientId without a check.
          mask0 = mask0 and 0x00000400.inv()
        }
      }
    }
    reader.endObject()

    // Example: with both keys present, -1 with 0x40 and 0x400 cleared gives 0xfffffbbf, so the
    // plain constructor runs and userId defaults to null. Without clientId, mask0 stays 0xffffffbf
    // and the reflective path fills in its default.
    if (mask0 == 0xfffffbbf.toInt()) {
      // All arguments are supplied, call the constructor
      @Suppress("UNCHECKED_CAST")
      return UpdateUserPayload(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        emailAddress = emailAddress ?:
            throw Util.missingProperty("emailAddress", "emailAddress", reader),
        measurementSystem = measurementSystem ?:
            throw Util.missingProperty("measurementSystem", "measurementSystem", reader),
        dateStyle = dateStyle ?: throw Util.missingProperty("dateStyle", "dateStyle", reader),
        newPassword = newPassword,
        emailFrequencyOnNewComment = emailFrequencyOnNewComment,
        emailFrequencyOnNewEmotion = emailFrequencyOnNewEmotion,
        emailWeeklySummary = emailWeeklySummary ?: throw Util.missingProperty("emailWeeklySummary",
            "emailWeeklySummary", reader),
        clientId = clientId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<UpdateUserPayload> =
          this.constructorRef ?: UpdateUserPayload::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          EmailFrequencyOnNewComment::class.java, EmailFrequencyOnNewEmotion::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor lookup lists the properties in declaration order, then the Int mask and
      // the marker. Adding, removing or reordering a property means updating that list, options
      // and the mask constants together.
      return localConstructor.newInstance(
        /* userId = */ null,
        /* firstName = */ firstName ?: throw Util.missingProperty("firstName", "firstName",
            reader),
        /* lastName = */ lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        /* emailAddress = */ emailAddress ?:
            throw Util.missingProperty("emailAddress", "emailAddress", reader),
        /* measurementSystem = */ measurementSystem ?:
            throw Util.missingProperty("measurementSystem", "measurementSystem", reader),
        /* dateStyle = */ dateStyle ?: throw Util.missingProperty("dateStyle", "dateStyle", reader),
        /* newPassword = */ newPassword,
        /* emailFrequencyOnNewComment = */ emailFrequencyOnNewComment,
        /* emailFrequencyOnNewEmotion = */ emailFrequencyOnNewEmotion,
        /* emailWeeklySummary = */ emailWeeklySummary ?:
            throw Util.missingProperty("emailWeeklySummary", "emailWeeklySummary", reader),
        /* clientId = */ clientId,
        /* mask0 = */ mask0,
        /* constructor marker = */ null
      )
    }
  }

  /**
   * Null newPassword or frequency values go through the nullable adapters; whether their keys
   * appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateUserPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("measurementSystem")
    stringAdapter.toJson(writer, value_.measurementSystem)
    writer.name("dateStyle")
    stringAdapter.toJson(writer, value_.dateStyle)
    writer.name("newPassword")
    nullableStringAdapter.toJson(writer, value_.newPassword)
    writer.name("emailFrequencyOnNewComment")
    nullableEmailFrequencyOnNewCommentAdapter.toJson(writer,
        value_.emailFrequencyOnNewComment)
    writer.name("emailFrequencyOnNewEmotion")
    nullableEmailFrequencyOnNewEmotionAdapter.toJson(writer,
        value_.emailFrequencyOnNewEmotion)
    writer.name("emailWeeklySummary")
    booleanAdapter.toJson(writer, value_.emailWeeklySummary)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }
}
