/*
 * Converts an Error to and from a JSON object with Moshi. fromJson reads the fields in any order
 * into local nullable variables and builds the Error only after endObject. Each of the three names
 * must therefore appear with a non-null value. toJson always writes all three names in a fixed
 * order.
 */
package com.melmelin.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melmelin.domain.enums.ErrorMessageEnum

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    /**
     * Positions 0, 1 and 2 in this list are the cases matched in fromJson, so reordering the names
     * changes which variable each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "type", "message")
    private val errorMessageEnumAdapter: JsonAdapter<ErrorMessageEnum> =
        moshi.adapter(ErrorMessageEnum::class.java, setOf(), "key")
    /**
     * The same adapter also reads and writes message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(Error)")
        }
    }

    override fun fromJson(reader: JsonReader): Error {
        var key: ErrorMessageEnum? = null
        var type: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A JSON null for any known name throws at once instead of being stored, and a
                // repeated name overwrites the earlier value.
                0 -> key = errorMessageEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name absent from the object throws here; for example {"key":…,"type":"x"} fails on
        // message.
        return Error(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Only a non-null Error can be written, and null handling is left to a wrapping adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        errorMessageEnumAdapter.toJson(writer, value_.key)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
