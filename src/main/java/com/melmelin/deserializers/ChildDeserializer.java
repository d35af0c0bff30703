package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Child;

import java.lang.reflect.Type;

/**
 * The child deserializer just converts the child given
 * into a Child object
 */
public class ChildDeserializer implements JsonDeserializer<Child> {

    @Override
    @SuppressWarnings("deprecation")
    public Child deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        //Get the child from that current json
        JsonObject jsonObject = json.getAsJsonObject();

        //Get the standard mappings
        Child child = new Child();
        child.deserialize(jsonObject, typeOfT, context);

        //Go ahead and grab the fields with different names in the API
        JsonObject avatars = jsonObject.getAsJsonObject("avatars");
        // "avatars" and all four keys o, s, m and l must be present. A missing one gives null, and
        // the call on it throws, failing the whole child.
        JsonElement originalElem = avatars.get("o");
        JsonElement smallElem = avatars.get("s");
        JsonElement mediumElem = avatars.get("m");
        JsonElement largeElem = avatars.get("l");
        String original = originalElem.getAsString();
        String small = smallElem.getAsString();
        String medium = mediumElem.getAsString();
        String large = largeElem.getAsString();

        //Go ahead and add these to our current child
        child.avatarOriginal = original;
        child.avatarSmall = small;
        child.avatarMedium = medium;
        child.avatarLarge = large;

        return child;
    }

}
