/*
 * Creates a Collection and fills it through the model's deserialize method from the JSON object.
 * No other fields are set.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Collection;

import java.lang.reflect.Type;

public class CollectionDeserializer implements JsonDeserializer<com.melmelin.models.Collection> {

    @Override
    @SuppressWarnings("deprecation")
    public Collection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Get the collection from the JSON
        JsonObject jsonObject = json.getAsJsonObject();

        //Get the collection from that current json
        Collection collection = new Collection();
        // A non-object element makes getAsJsonObject throw before this call, so the model only
        // ever sees an object.
        collection.deserialize(jsonObject, typeOfT, context);

        return collection;
    }

}
