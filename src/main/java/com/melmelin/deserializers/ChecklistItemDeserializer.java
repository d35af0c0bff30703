/*
 * Turns a JSON object into a ChecklistItem using only the model's own deserialize mapping. It does
 * not set the channel or checklist ids.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.ChecklistItem;

import java.lang.reflect.Type;

public class ChecklistItemDeserializer implements JsonDeserializer<ChecklistItem> {

    @Override
    @SuppressWarnings("deprecation")
    public ChecklistItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        //Get the checklist item from that current json
        JsonObject jsonObject = json.getAsJsonObject();

        //Get the standard mappings
        ChecklistItem checklistItem = new ChecklistItem();
        // The same context is passed along so the model can deserialize its nested values with the
        // registered adapters.
        checklistItem.deserialize(jsonObject, typeOfT, context);

        return checklistItem;
    }

}
