/*
 * Converts a JSON object into a CollectionEntry by delegating to the model's own deserialize
 * mapping. The result is returned without further changes.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.CollectionEntry;

import java.lang.reflect.Type;

public class CollectionEntryDeserializer implements JsonDeserializer<CollectionEntry> {

    @Override
    @SuppressWarnings("deprecation")
    public CollectionEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Get the collection entry from the JSON
        JsonObject jsonObject = json.getAsJsonObject();

        //Get the collection entry from that current json
        CollectionEntry collectionEntry = new CollectionEntry();
        // The typeOfT and context values are passed through unchanged, so nested values follow the
        // same registered adapters.
        collectionEntry.deserialize(jsonObject, typeOfT, context);

        return collectionEntry;
    }

}
