/*
 * Builds an Entry from a Gson JSON object by copying each known key only when it is present, so
 * absent keys leave the Entry's starting values in place. Caption, orientation, attachment and
 * image blob fields are read only when "type" exists. The date is stored with a zero-based month.
 * The "children" and "pets" arrays are flattened into comma-separated id strings.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Entry;

import java.lang.reflect.Type;

public class EntryDeserializer implements JsonDeserializer<Entry> {

    /**
     * <blockquote><pre>
     *  {
     *    "id": 21469007,
     *    "clientRef": "786857e8-84a5-4245-aa12-99404dd3d20e-1",
     *    "journalId": 4621607,
     *    "userId": 1343547,
     *    "uuid": "ec6cf432-b820-47e0-92ac-6d7ea2c8d961",
     *    "type": "photo",
     *    "caption": "This is a very cute baby",
     *    "year": 2015,
     *    "month": 12,
     *    "day": 31,
     *    "latitude": 0,
     *    "longitude": 0,
     *    "timestamp": 1422612268000,
     *    "pinnedTimestamp": 1422612268000,
     *    "lastUpdatedTimestamp": 1422612423000,
     *    "deleted": false,
     *    "privateMode": false
     *  }
     *  </pre></blockquote>
     */

    @Override
    public Entry deserialize(JsonElement json, Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {
        JsonObject j = json.getAsJsonObject();
        Entry deserialized = new Entry();

        if (j.has("id")) deserialized.id = j.get("id").getAsLong();
        if (j.has("clientRef")) deserialized.clientRef = j.get("clientRef").getAsString();
        if (j.has("journalId")) deserialized.journalId = j.get("journalId").getAsLong();
        if (j.has("userId")) deserialized.userId = j.get("userId").getAsLong();
        if (j.has("uuid")) deserialized.uuid = j.get("uuid").getAsString();
        // "checklistItem" is an object and only its "id" is kept. An object without "id" makes
        // getAsLong throw on null.
        if (j.has("checklistItem")) deserialized.checklistItem = j.getAsJsonObject("checklistItem").get("id").getAsLong();

        // Every type-dependent field is read inside this block. An entry without "type" therefore
        // ignores "caption", "orientation", "attachmentType" and "blobs" even when they are sent.
        if (j.has("type")) {
            deserialized.type = j.get("type").getAsString();

            // "attachmentUrl_mp4" is consulted only when "attachmentType" is present.
            if (j.has("attachmentType")) {
                deserialized.attachmentType = j.get("attachmentType").getAsString();
                if (j.has("attachmentUrl_mp4")) {
                    deserialized.blobAttachmentMp4 = j.get("attachmentUrl_mp4").getAsString();
                }
            }

            if (j.has("caption")) deserialized.caption = j.get("caption").getAsString();
            if (j.has("orientation")) deserialized.orientation = j.get("orientation").getAsString();

            // Once "blobs" exists, all seven keys o, o2, t, s, s2, m and l must be present with
            // string values. A missing key gives null from get, and getAsString then throws, which
            // aborts the whole entry rather than just skipping that blob.
            if (j.has("blobs")) {
                JsonObject blobs = j.getAsJsonObject("blobs");
                String blobOriginal = blobs.get("o").getAsString();
                String blobOriginal2 = blobs.get("o2").getAsString();
                String blobThumbnail = blobs.get("t").getAsString();
                String blobSmall = blobs.get("s").getAsString();
                String blobSmall2 = blobs.get("s2").getAsString();
                String blobMedium = blobs.get("m").getAsString();
                String blobLarge = blobs.get("l").getAsString();
                deserialized.blobOriginal = blobOriginal;
                deserialized.blobOriginal2 = blobOriginal2;
                deserialized.blobThumbnail = blobThumbnail;
                deserialized.blobSmall = blobSmall;
                deserialized.blobSmall2 = blobSmall2;
                deserialized.blobMedium = blobMedium;
                deserialized.blobLarge = blobLarge;
            }
        }

        // The date is set only when all three parts are present, so a partial date leaves all
        // three fields untouched. The month is shifted to zero-based, for example "month": 12 is
        // stored as 11.
        if (j.has("year") && j.has("month") && j.has("day")) {
            deserialized.year = j.get("year").getAsInt();
            deserialized.month = j.get("month").getAsInt() - 1;
            deserialized.day = j.get("day").getAsInt();
        }
        if (j.has("latitude")) deserialized.latitude = j.get("latitude").getAsDouble();
        if (j.has("longitude")) deserialized.longitude = j.get("longitude").getAsDouble();
        if (j.has("timestamp")) deserialized.timestamp = j.get("timestamp").getAsLong();
        if (j.has("pinnedTimestamp")) deserialized.pinnedTimestamp = j.get("pinnedTimestamp").getAsLong();
        if (j.has("lastUpdatedTimestamp")) deserialized.lastUpdatedTimestamp = j.get("lastUpdatedTimestamp").getAsLong();
        if (j.has("deleted")) deserialized.deleted = j.get("deleted").getAsBoolean();
        if (j.has("privateMode")) deserialized.privateMode = j.get("privateMode").getAsBoolean();
        if (j.has("sortOrder")) deserialized.sortOrder = j.get("sortOrder").getAsLong();

        // An empty array leaves children unchanged. Each element contributes its "childId",
        // falling back to "id", so [{"childId":5},{"id":7}] becomes "5,7".
        if (j.has("children")) {
            JsonArray a = j.getAsJsonArray("children");
            for (int i=0; i < a.size(); i++) {
                JsonObject o = a.get(i).getAsJsonObject();
                long childId;
                // The null test covers only an absent key. An explicit "childId": null yields a
                // JsonNull, which is not null, and getAsLong then throws.
                if (o.get("childId") == null) {
                    childId = o.get("id").getAsLong();
                } else {
                    childId = o.get("childId").getAsLong();
                }
                // The first id is stored bare and later ones get a leading comma, so the string
                // never starts with a comma. Any non-empty value the Entry already held would be
                // appended to.
                if (deserialized.children!=null && !deserialized.children.isEmpty()) {
                    deserialized.children += String.format(",%d", childId);
                } else {
                    deserialized.children = String.valueOf(childId);
                }
            }
        }

        // Pets use the same scheme as children: "petId" with a fallback to "id", joined with
        // commas, for example "3,9".
        if (j.has("pets")) {
            JsonArray a = j.getAsJsonArray("pets");
            for (int i=0; i < a.size(); i++) {
                JsonObject o = a.get(i).getAsJsonObject();
                long petId;
                // As with children, only a missing "petId" falls back; a JSON null "petId" throws.
                if (o.get("petId") == null) {
                    petId = o.get("id").getAsLong();
                } else {
                    petId = o.get("petId").getAsLong();
                }
                if (deserialized.pets!=null && !deserialized.pets.isEmpty()) {
                    deserialized.pets += String.format(",%d", petId);
                } else {
                    deserialized.pets = String.valueOf(petId);
                }
            }
        }

        return deserialized;
    }
}
