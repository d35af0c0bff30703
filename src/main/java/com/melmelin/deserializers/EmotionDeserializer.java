/*
 * Turns a Gson JSON object into an Emotion. Only "id" is required. The entry and user ids can come
 * either from a nested object's "id" or from a flat key, and the timestamps and deleted flag are
 * copied only when their keys are present.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Emotion;

import java.lang.reflect.Type;

public class EmotionDeserializer implements JsonDeserializer<Emotion> {

    /**
     * <blockquote><pre>
     *  {
     *      "id": 9239
     *      "entry": {
     *                  "id": 47415
     *               }
     *      "user": {
     *                  "id": 647
     *                  "deleted": false,
     *                  "lastUpdatedTimestamp": 1409909309000
     *               }
     *      "timestamp": 1423125050000
     *      "lastUpdatedTimestamp": 1429910960000
     *      "deleted": false
     *  }
     *  </pre></blockquote>
     */
    @Override
    public Emotion deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {

        Emotion deserialized = new Emotion();
        JsonObject j = json.getAsJsonObject();

        // The id is required: when "id" is absent, get returns null and getAsLong throws a
        // NullPointerException, so no Emotion is produced.
        Long id = j.get("id").getAsLong();

        // A nested "entry" object wins over a flat "entryId", so if both are sent, "entryId" is
        // ignored. If neither is present, entryId keeps the value Emotion starts with.
        if (j.has("entry")) {
            deserialized.entryId = j.getAsJsonObject("entry").get("id").getAsLong();
        } else if(j.has("entryId")) {
            deserialized.entryId = j.get("entryId").getAsLong();
        }

        // User ids follow the same rule: a nested "user" object's "id" first, then a flat
        // "userId", otherwise the default.
        if (j.has("user")) {
            deserialized.userId = j.getAsJsonObject("user").get("id").getAsLong();
        } else if(j.has("userId")) {
            deserialized.userId = j.get("userId").getAsLong();
        }
        if (j.has("timestamp")) {
            deserialized.timestamp = j.get("timestamp").getAsLong();
        }
        if (j.has("lastUpdatedTimestamp")) {
            deserialized.lastUpdatedTimestamp = j.get("lastUpdatedTimestamp").getAsLong();
        }
        if (j.has("deleted")) {
            deserialized.deleted = j.get("deleted").getAsBoolean();
        }

        deserialized.id = id;
        return deserialized;
    }
}
