package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.apis.UsersApi;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.models.Comment;
import com.melmelin.models.User;

import java.lang.reflect.Type;

/**
 * This comment deserializer will turn the API object into one that
 * the UI can understand. The API returns a user object embedded
 * into the comment object, and that is not good for data caching, etc.
 *
 * We also add in the ability to grab the user's avatar from the
 * embedded user object.
 */
public class CommentDeserializer implements JsonDeserializer<Comment> {
    /**
     * Fields are mapped by hand. Only "id" is required. Every other field is optional and keeps
     * its default when absent.
     */
    @Override
    public Comment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        //Get the comment to read it
        Comment comment = new Comment();
        JsonObject jsonObject = json.getAsJsonObject();

        //Don't forget the ID
        Long id = jsonObject.get("id").getAsLong();

        //Default the avatar to an empty string
        comment.avatar = "";

        //Get the entryId if we can
        if (jsonObject.has("entry")) {
            // An embedded "entry" object takes priority over a flat "entryId".
            JsonElement entry = jsonObject.getAsJsonObject("entry");
            JsonObject entryObject = entry.getAsJsonObject();
            comment.entryId = entryObject.get("id").getAsLong();
        }
        else if (jsonObject.has("entryId")) {
            comment.entryId = jsonObject.get("entryId").getAsLong();
        }

        //Update the user table if we have one inside the comment
        if (jsonObject.has("user")) {
            // Any failure while reading the embedded user is logged and swallowed, so the comment
            // is still returned.
            try {
                JsonObject userObject = jsonObject.getAsJsonObject("user");

                //Go ahead and add the user to the User table
                Long userId = 0l;
                JsonElement userIdElementWrapper = userObject.get("id");

                // With a user id, the user is stored in the database and the avatar stays "". The
                // embedded avatar is used only when there is no id.
                if (userIdElementWrapper != null) {
                    //Get the userId
                    userId = userIdElementWrapper.getAsLong();

                    //We have everything we need, make sure the user exists in the DB
                    try {
                        // A failure in fetching or storing the user is logged on its own, so the
                        // name is still read below.
                        UsersApi usersApi = new UsersApi(Application.mActivity);
                        User user = usersApi.getUser(userObject.toString());

                        Application.appDB.addUser(user, false);
                    } catch (Exception e) {
                        EventLog.logException(e);
                    }
                }
                else if (userObject.has("avatars")) {
                    //Store in comment the avatar location found here
                    JsonObject avatars = userObject.getAsJsonObject("avatars");

                    //Get the avatar now
                    if (avatars.has("o")) {
                        // Avatar sizes are tried in the order o, s, m, l, and the first one
                        // present is used.
                        JsonElement original = avatars.get("o");
                        comment.avatar = original.getAsString();
                    }
                    else if (avatars.has("s")) {
                        JsonElement original = avatars.get("s");
                        comment.avatar = original.getAsString();
                    }
                    else if (avatars.has("m")) {
                        JsonElement original = avatars.get("m");
                        comment.avatar = original.getAsString();
                    }
                    else if (avatars.has("l")) {
                        JsonElement original = avatars.get("l");
                        comment.avatar = original.getAsString();
                    }
                }

                //Get the first name and add that in to the comment
                //We're going to ignore the lastname if we can
                String name = userObject.get("firstName").getAsString();

                //Set them
                comment.userId = userId;
                // This is reached only if "firstName" was present. A missing one jumps to the
                // catch, leaving userId and name unset.
                comment.name = name;
            } catch (Exception e) {
                EventLog.logException(e);
            }
        }
        else if (jsonObject.has("userId")) {
            // A flat "userId" is read only when there is no embedded user object.
            comment.userId = jsonObject.get("userId").getAsLong();
        }

        //Details
        if (jsonObject.has("details")) {
            comment.details = jsonObject.get("details").getAsString();
        }

        //Deleted
        if (jsonObject.has("deleted")) {
            comment.deleted = jsonObject.get("deleted").getAsBoolean();
        }

        //timestamp
        if (jsonObject.has("timestamp")) {
            comment.timestamp = jsonObject.get("timestamp").getAsLong();
        }

        //Last update
        if (jsonObject.has("lastUpdatedTimestamp")) {
            comment.lastUpdatedTimestamp = jsonObject.get("lastUpdatedTimestamp").getAsLong();
        }

        //Don't forget to save the ID as well
        comment.id = id;

        return comment;
    }

}
