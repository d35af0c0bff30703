/*
 * Maps a JSON weight measurement onto a Weight. Every key it reads is required, so a missing one
 * throws before the Weight is built.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Weight;

import java.lang.reflect.Type;

public class WeightDeserializer implements JsonDeserializer<Weight> {

    @Override
    public Weight deserialize(JsonElement json, Type typeOfT,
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

        Weight weight = new Weight();
        weight.id = id;
        weight.year = year;
        // The stored month is zero-based: "month": 1 becomes 0, and 12 becomes 11.
        weight.month = month - 1;
        weight.day = day;
        weight.value = value;
        weight.timestamp = timestamp;
        weight.measurementSystem = measurementSystem;

        return weight;
    }
}
