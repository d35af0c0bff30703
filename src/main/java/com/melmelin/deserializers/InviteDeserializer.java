/*
 * Builds an Invite from a Gson JSON object. It reads the invitee's name, the nested user's id and
 * update time, the permission flags and a timestamp, all of which are required. The relationship
 * and the user's deleted flag are optional and are applied only when present.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.FollowerRelationship;
import com.melmelin.models.Invite;

import java.lang.reflect.Type;

public class InviteDeserializer implements JsonDeserializer<Invite> {

    @Override
    public Invite deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        Invite deserialized = new Invite();
        JsonObject j = json.getAsJsonObject();

        // Each of these reads is required: an absent key gives null from get, and the chained
        // getAsLong or getAsString then throws a NullPointerException.
        Long id = j.get("id").getAsLong();
        String firstName = j.get("firstName").getAsString();
        String lastName = j.get("lastName").getAsString();
        JsonObject o = j.getAsJsonObject("user");
        Long userId = o.get("id").getAsLong();
        // The last-updated time comes from the nested "user" object, not from the top level of the
        // invite.
        Long lastUpdatedTimestamp = o.get("lastUpdatedTimestamp").getAsLong();

        if (j.has("relationship")) {
            // Normalise the case of the relationship name
            deserialized.relationship = FollowerRelationship.fixRelationshipCase(j.getAsJsonObject("relationship").get("name").getAsString());
        }

        // The presence check and the value both use "user.deleted".
        if (o.has("deleted")) {
            deserialized.deleted = o.get("deleted").getAsBoolean();
        }

        // The five permission flags are required booleans. A missing key throws, so there is no
        // default permission.
        boolean coOwner = j.get("coOwner").getAsBoolean();
        boolean viewEntries = j.get("viewEntries").getAsBoolean();
        boolean addEntries = j.get("addEntries").getAsBoolean();
        boolean viewMilestones = j.get("viewMilestones").getAsBoolean();
        boolean editMilestones = j.get("editMilestones").getAsBoolean();
        // "timestamp" is the invite's own top-level time, stored separately from the user's
        // lastUpdatedTimestamp.
        Long timestamp = j.get("timestamp").getAsLong();


        deserialized.id = id;
        deserialized.firstName = firstName;
        deserialized.lastName = lastName;
        deserialized.userId = userId;
        deserialized.coOwner = coOwner;
        deserialized.viewEntries = viewEntries;
        deserialized.addEntries = addEntries;
        deserialized.viewMilestones = viewMilestones;
        deserialized.editMilestones = editMilestones;
        deserialized.timestamp = timestamp;
        deserialized.lastUpdatedTimestamp = lastUpdatedTimestamp;

        return deserialized;
    }
}
