/*
 * Maps a JSON height measurement onto a Height. Every key it reads is required, so a missing one
 * throws before the Height is built.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Height;

import java.lang.reflect.Type;

public class HeightDeserializer implements JsonDeserializer<Height> {

    @Override
    public Height deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        JsonObject j = json.getAsJsonObject();
        Long id = j.get("id").getAsLong();
        int year = j.get("year").getAsInt();
        int month = j.get("month").getAsInt();
        int day = j.get("day").getAsInt();
        float value = j.get("value").getAsFloat();
        long timestamp = j.get("timestamp").getAsLong();

        // "measurementSystem" is a nested object and only its "name" string is kept.
        String measurementSystem = j.getAsJsonObject("measurementSystem").get("name").getAsString();

        Height height = new Height();
        height.id = id;
        height.year = year;
        // The stored month is zero-based: "month": 1 becomes 0, and 12 becomes 11.
        height.month = month - 1;
        height.day = day;
        height.value = value;
        height.timestamp = timestamp;
        height.measurementSystem = measurementSystem;

        return height;
    }
}
