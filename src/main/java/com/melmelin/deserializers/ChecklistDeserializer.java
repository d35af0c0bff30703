package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Checklist;

import java.lang.reflect.Type;

/**
 * The checklist deserializer just converts the checklist given
 * into a Checklist object
 */
public class ChecklistDeserializer implements JsonDeserializer<Checklist> {

    /**
     * Only the standard Checklist mappings apply, with no extra fields. JSON that is not an object
     * throws IllegalStateException.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Checklist deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        //Get the checklist from that current json
        JsonObject jsonObject = json.getAsJsonObject();

        //Get the standard mappings
        Checklist checklist = new Checklist();
        checklist.deserialize(jsonObject, typeOfT, context);

        return checklist;
    }

}
