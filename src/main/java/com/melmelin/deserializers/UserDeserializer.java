/*
 * Builds a User from a Gson JSON object in two stages. First it hands the object to the User's own
 * deserialize method, then it reads the settings, avatar URLs, referral details and
 * memories-access flag here. All the keys read here are required.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.User;

import java.lang.reflect.Type;

public class UserDeserializer implements JsonDeserializer<User> {

    /**
     * <blockquote><pre>
     * {
     *   "id": 13065,
     *   "username": 1,
     *   "userId": 1,
     *   "licenseAgreed": true,
     *   "firstName": "Admin",
     *   "lastName": "User",
     *   "privacySetting": "ANYONE",
     *   "measurementSystem": {
     *     "name": "US",
     *     "abbreviation": "U",
     *     "displayOrder": 0
     *   },
     *   "dateStyle": {
     *     "name": "ALPHA",
     *     "abbreviation": "A",
     *     "displayOrder": 0
     *   },
     *   "emailFrequencyOnNewFollower": null,
     *   "emailFrequencyOnNewComment": {
     *     "name": "DAILY",
     *     "abbreviation": "D",
     *     "displayOrder": 3
     *   },
     *   "emailFrequencyOnNewEmotion": {
     *     "name": "DAILY",
     *     "abbreviation": "D",
     *     "displayOrder": 3
     *   },
     *   "emailFrequencyOnNewPlatformUpdate": null,
     *   "avatars": {
     *     "m": "http://avatars.example/ ... 9a637e.png",
     *     "s": "http://avatars.example/ ... 8d4298.png",
     *     "l": "http://avatars.example/ ... bf8df7.png",
     *     "o": "http://avatars.example/ ... 9b967b.png"
     *   },
     *   "deleted": false,
     *   "requiresEmailValidation": false,
     *   "lastUpdatedTimestamp": 1423064845000,
     *   "referralCode": "01234567-0001",
     *   "referralUrl": "https://www.referrals.example/r/01234567-0001"
     *   "hasMemoriesAccess":true
     * }
     * </pre></blockquote>
     */
    @Override
    public User deserialize(JsonElement json, Type typeOfT,
                            JsonDeserializationContext context) throws JsonParseException {
        JsonObject j = json.getAsJsonObject();
        User deserialized = new User();
        // The User fills its own fields first from the same object. The assignments below run
        // afterwards, so they override any value it set for the same fields.
        deserialized.deserialize(j, typeOfT, context);

        // "dateStyle" and "measurementSystem" are nested objects, and only their "name" strings
        // are kept.
        String dateStyle = j.getAsJsonObject("dateStyle").get("name").getAsString();
        String measurementSystem = j.getAsJsonObject("measurementSystem").get("name").getAsString();
        // Only the comment and emotion email frequencies are read. These two must be objects: a
        // JSON null or a missing key makes the lookup throw.
        String emailFrequencyOnNewComment = j.getAsJsonObject("emailFrequencyOnNewComment").get("name").getAsString();
        String emailFrequencyOnNewEmotion = j.getAsJsonObject("emailFrequencyOnNewEmotion").get("name").getAsString();

        // "avatars" must hold all four size keys "m", "s", "l" and "o". A missing one gives null,
        // and getAsString below then throws.
        JsonObject o = j.getAsJsonObject("avatars");
        JsonElement oMedium = o.get("m");
        JsonElement oSmall = o.get("s");
        JsonElement oLarge = o.get("l");
        JsonElement oOriginal = o.get("o");
        String blobMedium = oMedium.getAsString();
        String blobSmall = oSmall.getAsString();
        String blobLarge = oLarge.getAsString();
        String blobOriginal = oOriginal.getAsString();
        String referralCode = j.get("referralCode").getAsString();
        String referralUrl = j.get("referralUrl").getAsString();
        // "hasMemoriesAccess" is required. Its boolean is boxed and passed to setMemoriesAccess
        // rather than assigned to a field.
        Boolean memoriesAccess = j.get("hasMemoriesAccess").getAsBoolean();

        deserialized.dateStyle = dateStyle;

        deserialized.measurementSystem = measurementSystem;
        deserialized.emailFrequencyOnNewComment = emailFrequencyOnNewComment;
        deserialized.emailFrequencyOnNewEmotion = emailFrequencyOnNewEmotion;
        deserialized.avatarOriginal = blobOriginal;
        deserialized.avatarSmall = blobSmall;
        deserialized.avatarMedium = blobMedium;
        deserialized.avatarLarge = blobLarge;
        deserialized.referralCode = referralCode;
        deserialized.referralUrl = referralUrl;
        deserialized.setMemoriesAccess(memoriesAccess);

        return deserialized;
    }
}
