/*
 * Converts `AddMomentViewModel.UploadMetadata` to and from a JSON object with twelve named fields,
 * using Moshi's reader and writer. The constructor asks Moshi once for one adapter per value type,
 * and fields of the same type share it. `fromJson` matches each incoming name against `options`
 * and decodes the value into a nullable local, rejecting explicit nulls. It skips unknown names,
 * and once the object is closed it raises `missingProperty` for any field that never appeared.
 * `toJson` writes all twelve fields in a fixed order, using the same names that `options`
 * recognises, so its output can be read back by `fromJson`.
 */
package com.melmelin.feature.uploadmoment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddMomentViewModel_UploadMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddMomentViewModel.UploadMetadata>() {
    /**
     * The position of each name here is the number that `selectName` returns, and `fromJson`
     * branches on it: "journalId" is 0 and "caption" is 6. Reordering or inserting a name without
     * renumbering the `when` branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("journalId", "year", "month",
            "day", "timestamp", "privateMode", "caption", "attachmentType", "children", "pets",
            "sortOrder", "clientRef")

    /**
     * Shared by both `Long` fields, `journalId` and `timestamp`.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "journalId")

    /**
     * Shared by all four `Int` fields: `year`, `month`, `day` and `sortOrder`.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "year")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "privateMode")

    /**
     * Shared by the three `String` fields: `caption`, `attachmentType` and `clientRef`.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "caption")

    /**
     * The element type is the boxed `Long` because a generic `List` can only hold object types.
     * `children` and `pets` both use this adapter.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "children")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AddMomentViewModel.UploadMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): AddMomentViewModel.UploadMetadata {
        reader.beginObject()
        // Every local starts as null, so a null left after the loop means the name never appeared
        // in the JSON. No field falls back to a default.
        var journalId: Long? = null
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var timestamp: Long? = null
        var privateMode: Boolean? = null
        var caption: String? = null
        var attachmentType: String? = null
        var children: List<Long>? = null
        var pets: List<Long>? = null
        var sortOrder: Int? = null
        var clientRef: String? = null
        // Keys may come in any order. If a key is repeated, the later value overwrites the earlier
        // one, because each branch simply assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input such as {"journalId": 7, "year": 2020}, the first key selects index 0
                // and stores 7L, and the second selects index 1 and stores 2020.
                0 -> journalId = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("journalId", "journalId", reader)
                1 -> year = intAdapter.fromJson(reader) ?: throw unexpectedNull("year", "year",
                        reader)
                2 -> month = intAdapter.fromJson(reader) ?: throw unexpectedNull("month", "month",
                        reader)
                3 -> day = intAdapter.fromJson(reader) ?: throw unexpectedNull("day", "day",
                        reader)
                4 -> timestamp = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timestamp", "timestamp", reader)
                5 -> privateMode = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("privateMode", "privateMode", reader)
                6 -> caption = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("caption", "caption", reader)
                7 -> attachmentType = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("attachmentType", "attachmentType", reader)
                8 -> children = listOfLongAdapter.fromJson(reader)
                        ?: throw unexpectedNull("children", "children", reader)
                9 -> pets = listOfLongAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pets", "pets", reader)
                10 -> sortOrder = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortOrder",
                        "sortOrder", reader)
                11 -> clientRef = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("clientRef", "clientRef", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // `skipValue` consumes the whole value, including a nested object or array, so
                    // that the next `hasNext` and `selectName` land on the following name rather
                    // than inside the unknown value.
                    reader.skipValue()
                }
            }
        }
        // Each missing-field check runs only after the whole object has been consumed. When
        // several fields are absent, the error names the first of them in argument order, starting
        // with `journalId`.
        reader.endObject()
        return AddMomentViewModel.UploadMetadata(
                journalId = journalId ?: throw missingProperty("journalId", "journalId", reader),
                year = year ?: throw missingProperty("year", "year", reader),
                month = month ?: throw missingProperty("month", "month", reader),
                day = day ?: throw missingProperty("day", "day", reader),
                timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
                privateMode = privateMode ?: throw missingProperty("privateMode", "privateMode",
                        reader),
                caption = caption ?: throw missingProperty("caption", "caption", reader),
                attachmentType = attachmentType ?: throw missingProperty("attachmentType",
                        "attachmentType", reader),
                children = children ?: throw missingProperty("children", "children", reader),
                pets = pets ?: throw missingProperty("pets", "pets", reader),
                sortOrder = sortOrder ?: throw missingProperty("sortOrder", "sortOrder", reader),
                clientRef = clientRef ?: throw missingProperty("clientRef", "clientRef", reader)
        )
    }

    /**
     * A null value is refused outright. A caller that needs to write null must use this adapter
     * through `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: AddMomentViewModel.UploadMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Each field is written, including empty lists and empty strings, so the output always
        // carries every key that `fromJson` requires.
        writer.beginObject()
        writer.name("journalId")
        longAdapter.toJson(writer, value_.journalId)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("privateMode")
        booleanAdapter.toJson(writer, value_.privateMode)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("attachmentType")
        stringAdapter.toJson(writer, value_.attachmentType)
        writer.name("children")
        listOfLongAdapter.toJson(writer, value_.children)
        writer.name("pets")
        listOfLongAdapter.toJson(writer, value_.pets)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("clientRef")
        stringAdapter.toJson(writer, value_.clientRef)
        writer.endObject()
    }
}
