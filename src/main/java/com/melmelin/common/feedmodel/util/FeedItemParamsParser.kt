package com.melmelin.common.feedmodel.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

val feedItemParamsType: Type = object : TypeToken<HashMap<String?, Any?>?>() {}.type

/**
 * Parses params that arrive as a JSON-encoded string into a map
 * */
internal class FeedItemParamsParser : JsonDeserializer<HashMap<String, Any?>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HashMap<String, Any?> {
        // json.toString() re-serializes the element, and asString requires a string primitive
        // holding encoded JSON, e.g. "{\"journalId\":5}".
        val jsonElement: JsonElement = JsonParser().parse(json.toString())
        // Continue to use the Gson default deserialization
        val gson = Gson()
        // Plain Gson without feed adapters; numbers come back as Double, so 5 becomes 5.0.
        return gson.fromJson(jsonElement.asString, feedItemParamsType)
    }
}
