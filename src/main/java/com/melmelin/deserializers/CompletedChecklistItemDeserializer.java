package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.CompletedChecklistItem;

import java.lang.reflect.Type;

/**
 * Maps a completed checklist item and shifts its month to a 0-based index.
 */
public class CompletedChecklistItemDeserializer implements JsonDeserializer<CompletedChecklistItem> {

    @Override
    @SuppressWarnings("deprecation")
    public CompletedChecklistItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        //Get the completed checklist item from that current json
        JsonObject jsonObject = json.getAsJsonObject();

        //Get the standard mappings
        CompletedChecklistItem completedChecklistItem = new CompletedChecklistItem();
        completedChecklistItem.deserialize(jsonObject, typeOfT, context);

        //Convert the month to an index of 0 instead of 1
        if (completedChecklistItem.month > 0) {
            // This turns a 1-based month into a 0-based one, for example 3 becomes 2. Values of 0
            // or below are left as they are.
            completedChecklistItem.month -= 1;
        }

        return completedChecklistItem;
    }

}
