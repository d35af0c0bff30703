/*
 * Builds a Journal from a Gson JSON object. Most keys are required. The optional
 * "latestSubscription" object feeds two helpers: one returns the expiry date and the other returns
 * whether renewal is automatic. The first feature that carries a "scopeMap" supplies that value,
 * and lastUpdatedTimestamp is copied from the journal's own timestamp.
 */
package com.melmelin.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.models.Journal;

import java.lang.reflect.Type;

public class JournalDeserializer implements JsonDeserializer<Journal> {

    /**
     * These key names are shared by both subscription helpers so that they read the same nested
     * object.
     */
    private static final String LATEST_SUBSCRIPTION = "latestSubscription";
    private static final String EXPIRY_DATE = "expiryDate";
    private static final String RENEWAL = "renewal";

    @Override
    public Journal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject j = json.getAsJsonObject();
        Long id = j.get("id").getAsLong();
        String title = j.get("title").getAsString();
        boolean disableComments = j.get("disableComments").getAsBoolean();
        boolean disableDownloads = j.get("disableDownloads").getAsBoolean();
        boolean shouldShowAds = j.get("shouldShowAds").getAsBoolean();
        long timestamp = j.get("timestamp").getAsLong();
        long userId = j.getAsJsonObject("user").get("id").getAsLong();
        // "deleted" is required here. A missing key throws instead of defaulting to false.
        boolean deleted = j.get("deleted").getAsBoolean();
        // With no "latestSubscription", the expiry is null (stored later as 0) and auto-renewal is
        // false.
        final Long latestSubscriptionExpiryDate = getLatestSubscriptionExpiryDate(j);
        final boolean premiumSubscriptionAutoRenewal = isPremiumSubscriptionAutoRenewal(j);
        final String classification = j.get("classification").getAsString();

        // The scope map defaults to an empty string when "features" is absent or no feature has a
        // "scopeMap".
        String scopeMap = "";
        if (j.has("features")) {
            JsonArray a = j.getAsJsonArray("features");
            for (int i=0; i < a.size(); i++) {
                JsonObject o = a.get(i).getAsJsonObject();
                // Only the first feature with a "scopeMap" counts; the break skips any later ones.
                if (o.has("scopeMap")) {
                    scopeMap = o.get("scopeMap").getAsString();
                    break;
                }
            }
        }

        Journal deserialized = new Journal();
        deserialized.id = id;
        deserialized.title = title;
        deserialized.disableComments = disableComments;
        deserialized.disableDownloads = disableDownloads;
        deserialized.shouldShowAds = shouldShowAds;
        deserialized.timestamp = timestamp;
        // No separate key is read, so lastUpdatedTimestamp always equals timestamp.
        deserialized.lastUpdatedTimestamp = timestamp;
        deserialized.userId = userId;
        deserialized.deleted = deleted;
        deserialized.scopeMap = scopeMap;
        // A missing subscription expiry is stored as 0.
        deserialized.latestSubscriptionExpiryDate = latestSubscriptionExpiryDate != null ?
                latestSubscriptionExpiryDate : 0L;
        deserialized.premiumSubscriptionAutoRenewal = premiumSubscriptionAutoRenewal;
        deserialized.classification = classification;

        return deserialized;
    }

    /**
     * Returns null only when "latestSubscription" is absent. If the object exists but lacks
     * "expiryDate", get returns null and getAsLong throws.
     */
    private Long getLatestSubscriptionExpiryDate(final JsonObject parentObject) {
        if (parentObject.has(LATEST_SUBSCRIPTION)) {
            return parentObject.getAsJsonObject(LATEST_SUBSCRIPTION).get(EXPIRY_DATE).getAsLong();
        }
        return null;
    }

    /**
     * The "renewal" text is compared without regard to case: "AUTO" or "auto" gives true, and any
     * other value, such as "MANUAL", gives false. Once the subscription object exists, "renewal"
     * is required.
     */
    private boolean isPremiumSubscriptionAutoRenewal(final JsonObject parentObject) {
        if (parentObject.has(LATEST_SUBSCRIPTION)) {
            return parentObject.getAsJsonObject(LATEST_SUBSCRIPTION).get(RENEWAL)
                    .getAsString().equalsIgnoreCase("AUTO");
        }
        return false;
    }
}
