package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melmelin.models.Channel;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;

import java.lang.reflect.Type;

/**
 * Converts the channel JSON to a model, and fills the id's of the checklists
 */
public class ChannelDeserializer implements JsonDeserializer<Channel> {

    /**
     * After the standard mapping, each checklist gets the channel id, and each item gets both its
     * checklist id and the channel id, so every child carries its parents' ids.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Channel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        //Get the channel from that current json
        Channel channel = new Channel();
        channel.deserialize(json.getAsJsonObject(), typeOfT, context);

        //Pre-map the checklists and their items with the channel and checklist ids
        if (channel.checklists != null) {
            // A null checklist list, or a null item list, is skipped. Empty lists change nothing.
            for (Checklist checklist : channel.checklists) {
                //Set the IDs
                checklist.channel = channel.id;

                //Set checklistitem data
                if (checklist.checklistItems != null) {
                    for (ChecklistItem item : checklist.checklistItems) {
                        item.checklist = checklist.id;
                        item.channel = channel.id;
                    }
                }
            }
        }

        return channel;
    }

}
