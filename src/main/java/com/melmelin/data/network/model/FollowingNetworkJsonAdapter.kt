/*
 * Converts FollowingNetwork objects to and from JSON with Moshi, handling two keys: a long "id"
 * and an EmailFrequencyOnNewEvent value. The delegate adapters are built once from the Moshi
 * passed in. fromJson collects each value into a local variable and only builds the object after
 * both keys are seen. toJson writes the same two names in a fixed order.
 */
package com.melmelin.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent

class FollowingNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowingNetwork>() {

    /**
     * Index order matters: selectName returns 0 for "id" and 1 for "emailFrequencyOnNewEvent",
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "emailFrequencyOnNewEvent")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")
    private val emailFrequencyOnNewEventAdapter: JsonAdapter<EmailFrequencyOnNewEvent>
        = moshi.adapter(EmailFrequencyOnNewEvent::class.java, emptySet(), "emailFrequencyOnNewEvent")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FollowingNetwork)"
    }


    override fun fromJson(
        reader: JsonReader
    ): FollowingNetwork {
        reader.beginObject()
        // Null here means the key has not been read yet. A JSON null for a key that is present
        // throws unexpectedNull. A key that never appears throws missingProperty when the object
        // is built. If a key repeats, the later value wins.
        var id: Long? = null
        var emailFrequencyOnNewEvent: EmailFrequencyOnNewEvent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id",
                    reader)
                1 -> emailFrequencyOnNewEvent =emailFrequencyOnNewEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailFrequencyOnNewEvent",
                    "emailFrequencyOnNewEvent",
                    reader)
                -1 -> { // Unknown name, skip it.
                    // Unknown keys are skipped, so extra server fields do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FollowingNetwork(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            emailFrequencyOnNewEvent = emailFrequencyOnNewEvent ?: throw Util.missingProperty("emailFrequencyOnNewEvent","emailFrequencyOnNewEvent", reader))
    }


    override fun toJson(
        writer: JsonWriter,
        value: FollowingNetwork?
    ) {
        // Null is rejected rather than written; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("emailFrequencyOnNewEvent")
        emailFrequencyOnNewEventAdapter.toJson(writer, value.emailFrequencyOnNewEvent)
        writer.endObject()
    }
}
