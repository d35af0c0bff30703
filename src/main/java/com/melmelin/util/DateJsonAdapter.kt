/*
 * Moshi adapter that turns JSON strings into Date values and back using one fixed SimpleDateFormat
 * pattern with English month and day names. A JSON null passes through as null in both directions.
 */
package com.melmelin.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateJsonAdapter(val format: String) : JsonAdapter<Date>() {
    @Synchronized
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // A new formatter is built on each call because SimpleDateFormat keeps mutable parsing
        // state. A string that does not match the format makes parse throw ParseException.
        val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        val string = reader.nextString()
        return dateFormat.parse(string)

    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(
                SimpleDateFormat(
                    format,
                    Locale.ENGLISH
                ).format(value)
            )
        }
    }
}
