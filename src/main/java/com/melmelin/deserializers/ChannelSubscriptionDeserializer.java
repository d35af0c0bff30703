/*
 * Builds a ChannelSubscription by handing the JSON object to the model's own deserialize method.
 * It adds no fields and does no lookups of its own.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.ChannelSubscription;

import java.lang.reflect.Type;

public class ChannelSubscriptionDeserializer implements JsonDeserializer<ChannelSubscription> {

    @Override
    @SuppressWarnings("deprecation")
    public ChannelSubscription deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Get the channel subscription from the JSON
        JsonObject jsonObject = json.getAsJsonObject();

        //Get the channel subscription from that current json
        ChannelSubscription channelSubscription = new ChannelSubscription();
        // getAsJsonObject throws if the element is not a JSON object, so arrays and primitives
        // fail before any model is filled.
        channelSubscription.deserialize(jsonObject, typeOfT, context);

        return channelSubscription;
    }

}
