/*
 * Converts LPPaywallProduct to and from a JSON object with Moshi, using per-type adapters fetched
 * once at construction. fromJson matches each key to an options index, stores the value in a
 * local, then builds the product, failing on any required property that is missing or null. toJson
 * writes all six keys in fixed order.
 */
package com.melmelin.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LPPaywallProductJsonAdapter(moshi: Moshi) : JsonAdapter<LPPaywallProduct>() {
  /**
   * Indices 0 to 5 follow this key order, and the when branches in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freeFeatures", "title",
      "titleWithDuration", "aliases", "paidFeatures", "benefits")

  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
      emptySet(), "freeFeatures")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * JSON null yields null here, and fromJson keeps it instead of throwing as it does for title.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "titleWithDuration")

  /**
   * Shared by aliases and paidFeatures.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "aliases")

  private val nullableListOfBenefitAdapter: JsonAdapter<List<Benefit>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Benefit::class.java), emptySet(),
      "benefits")

  override fun toString(): String = "GeneratedJsonAdapter(LPPaywallProduct)"

  override fun fromJson(reader: JsonReader): LPPaywallProduct {
    // A null local after the loop means the key never appeared; a repeated key overwrites the
    // earlier value.
    var freeFeatures: List<Any>? = null
    var title: String? = null
    var titleWithDuration: String? = null
    var aliases: List<String>? = null
    var paidFeatures: List<String>? = null
    var benefits: List<Benefit>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, separate from the missingProperty
        // error raised when the key is absent.
        0 -> freeFeatures = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeFeatures",
            "freeFeatures", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> titleWithDuration = nullableStringAdapter.fromJson(reader)
        3 -> aliases = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliases",
            "aliases", reader)
        4 -> paidFeatures = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidFeatures",
            "paidFeatures", reader)
        5 -> benefits = nullableListOfBenefitAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole unknown value, nested objects included, so extra fields are ignored
          // rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"Pro"} parses, then throws missingProperty for freeFeatures, the first
    // required check in argument order.
    return LPPaywallProduct(
        freeFeatures = freeFeatures ?: throw Util.missingProperty("freeFeatures", "freeFeatures",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        titleWithDuration = titleWithDuration,
        aliases = aliases ?: throw Util.missingProperty("aliases", "aliases", reader),
        paidFeatures = paidFeatures ?: throw Util.missingProperty("paidFeatures", "paidFeatures",
            reader),
        benefits = benefits
    )
  }

  override fun toJson(writer: JsonWriter, value_: LPPaywallProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freeFeatures")
    listOfAnyAdapter.toJson(writer, value_.freeFeatures)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    // Null optional values become a JSON null or an omitted key, depending on the writer's
    // serializeNulls setting.
    writer.name("titleWithDuration")
    nullableStringAdapter.toJson(writer, value_.titleWithDuration)
    writer.name("aliases")
    listOfStringAdapter.toJson(writer, value_.aliases)
    writer.name("paidFeatures")
    listOfStringAdapter.toJson(writer, value_.paidFeatures)
    writer.name("benefits")
    nullableListOfBenefitAdapter.toJson(writer, value_.benefits)
    writer.endObject()
  }
}
