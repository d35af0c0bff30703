package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Follower;
import com.melmelin.models.FollowerRelationship;

import java.lang.reflect.Type;

/**
 * Maps a follower record to Follower. These keys are required and throw when absent: id,
 * journalId, user, emailFrequencyOnNewEvent, the five permission flags and timestamp. Relationship
 * is optional.
 */
public class FollowerDeserializer implements JsonDeserializer<Follower> {

    /**
     * <blockquote><pre>
     * {
     *   "id": 10932062,
     *   "journalId": 4621607,
     *   "emailFrequencyOnNewEvent": {
     *     "name": "NONE",
     *     "abbreviation": "N",
     *     "displayOrder": 1
     *   },
     *   "user": {
     *     "id": 1343547,
     *     "firstName": "Joe",
     *     "lastName": "Public",
     *     "deleted": false,
     * "lastUpdatedTimestamp": 1423352656000
     *  },
     *   "coOwner": false,
     *  "viewEntries": true,
     *   "addEntries": false,
     *   "viewMilestones": false,
     *   "editMilestones": false,
     *   "timestamp": 1435640019000,
     *  "relationship": {    % optional
     *    "name": "PARENT"
     *   }
     *  }
     *  </pre></blockquote>
     */
    @Override
    public Follower deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
        Follower deserialized = new Follower();
        JsonObject j = json.getAsJsonObject();

        Long id = j.get("id").getAsLong();
        Long journalId = j.get("journalId").getAsLong();
        JsonObject o = j.getAsJsonObject("user");
        Long userId = o.get("id").getAsLong();
        // lastUpdatedTimestamp comes from the nested user object, not from the follower itself.
        Long lastUpdatedTimestamp = o.get("lastUpdatedTimestamp").getAsLong();

        if (j.has("relationship")) {
            // Normalise the case of the relationship name
            deserialized.relationship = FollowerRelationship.fixRelationshipCase(j.getAsJsonObject("relationship").get("name").getAsString());
        }

        // The presence check and the value both use "user.deleted".
        // When the key is absent the follower stays not deleted.
        if (o.has("deleted")) {
            deserialized.deleted = o.get("deleted").getAsBoolean();
        }

        // Only the frequency name is kept; abbreviation and displayOrder are dropped.
        String emailFrequencyOnNewEvent = j.getAsJsonObject("emailFrequencyOnNewEvent").get("name").getAsString();

        boolean coOwner = j.get("coOwner").getAsBoolean();
        boolean viewEntries = j.get("viewEntries").getAsBoolean();
        boolean addEntries = j.get("addEntries").getAsBoolean();
        boolean viewMilestones = j.get("viewMilestones").getAsBoolean();
        boolean editMilestones = j.get("editMilestones").getAsBoolean();
        Long timestamp = j.get("timestamp").getAsLong();


        deserialized.id = id;

        deserialized.journalId = journalId;
        deserialized.userId = userId;
        deserialized.emailFrequencyOnNewEvent = emailFrequencyOnNewEvent;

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
