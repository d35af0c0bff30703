/*
 * Converts an ErrorResponse to and from JSON with Moshi. Unlike the Error adapter, every field
 * here is nullable, so fromJson accepts missing names, JSON nulls and unknown names. An empty
 * object {} yields an ErrorResponse with all five fields null. The errors array goes to a list
 * adapter that Moshi builds for List<Error>, which reads each element as an Error, so one bad
 * element makes the whole read throw.
 */
package com.melmelin.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "detailedMessage", "message", "errors", "errorId")
    /**
     * This one adapter reads and writes all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "status")
    /**
     * The parameterized type keeps Error as the element type, so Moshi picks an element adapter
     * instead of reading raw maps.
     */
    private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), setOf(), "errors")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(ErrorResponse)")
        }
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var status: String? = null
        var detailedMessage: String? = null
        var message: String? = null
        var errors: List<Error>? = null
        var errorId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Positions in options map to these cases, from 0 for status to 4 for errorId.
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> detailedMessage = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                // A JSON null here leaves errors null rather than an empty list.
                3 -> errors = nullableListOfErrorAdapter.fromJson(reader)
                4 -> errorId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ErrorResponse(
            status = status,
            detailedMessage = detailedMessage,
            message = message,
            errors = errors,
            errorId = errorId
        )
    }

    /**
     * All five names are written even when a value is null; the writer's serializeNulls setting
     * decides whether a null is emitted or dropped.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("detailedMessage")
        nullableStringAdapter.toJson(writer, value_.detailedMessage)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("errors")
        nullableListOfErrorAdapter.toJson(writer, value_.errors)
        writer.name("errorId")
        nullableStringAdapter.toJson(writer, value_.errorId)
        writer.endObject()
    }
}
