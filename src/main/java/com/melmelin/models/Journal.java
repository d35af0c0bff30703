/*
 * Persisted journal with owner, children, pets and settings, plus a features map of limits and
 * switches decoded from a JSON scope map. decodeScopeMap must run before the feature getters,
 * which otherwise fall back to defaults: 5 for numbers, false for flags and an empty string for
 * text. compareTo orders journals by sort order, co-ownership, ownership by Application.mUser and
 * timestamp, while equals and hashCode go by the Model id.
 */
package com.melmelin.models;

import android.text.TextUtils;

import com.melmelin.global.Application;
import com.melmelin.global.EventLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Journal extends Model implements Comparable<Journal> {
    @Persistent(pk = true, appDb = "PRIMARY KEY AUTOINCREMENT")
    public Long pk = 0l;

    @Persistent
    public Long userId = 0l;
    @Persistent
    public Long ownerID = 0l;
    @Persistent
    public String title = "";

    @Persistent
    private ArrayList<Child> children = new ArrayList<>();
    @Persistent
    private ArrayList<Pet> pets = new ArrayList<>();
    /** The children and pets columns as stored: comma-terminated ids ("5,9,"), as the cursor mappers read them. */
    public String childrenString;
    public String petsString;
    @Persistent
    public String scopeMap = "";
    @Persistent
    public long since;

    @Persistent
    public Long sortOrder = 0l;
    @Persistent
    public Boolean coOwner = false;

    @Persistent
    public boolean disableComments;
    @Persistent
    public boolean disableDownloads;
    @Persistent
    public Long latestSubscriptionExpiryDate = 0l;

    @Persistent
    public boolean premiumSubscriptionAutoRenewal = false;


    @Persistent
    public long timestamp;

    @Persistent
    public long lastUpdatedTimestamp;

    @Persistent
    public long clientLastUpdatedTimestamp;

    /**
     * deleted, addPlaceholder and extraMenuOption are not persisted.
     */
    public boolean deleted;
    public boolean addPlaceholder = false;
    public boolean extraMenuOption = false;

    @Persistent
    public boolean shouldShowAds;

    @Persistent
    public String classification = "";

    /**
     * Flattened scope map entries keyed like "Video.uploadLength"; empty until decodeScopeMap
     * runs, which adds entries but never clears old ones.
     */
    public HashMap<String, String> features = new HashMap<>();

    public String getJournalTier() {
        return getFeatureString("Tier");
    }

    public long getVideoUploadLength() {
        return getFeatureLong("Video.uploadLength");
    }

    public long getVideoPlaybackLength() {
        return getFeatureLong("Video.playbackLength");
    }

    public boolean getMultipleUploadEnabled() {
        return getFeatureBool("MultipleUpload.enabled");
    }

    public long getBannerFrequency() {
        return getFeatureLong("MultipleUpload.bannerFrequency");
    }

    public long getMultipleUploadMaxFiles() {
        return getFeatureLong("MultipleUpload.maxFiles");
    }

    public boolean getPhotoCollectionEnabled() {
        return getFeatureBool("PhotoCollection.enabled");
    }

    public long getPhotoCollectionMaxEntriesInCollection() {
        return getFeatureLong("PhotoCollection.maxEntriesInCollection");
    }

    public long getPhotoCollectionMaxCollections() {
        return getFeatureLong("PhotoCollection.maxCollections");
    }

    public boolean getJournalExportEnabled() {
        return getFeatureBool("JournalExport.enabled");
    }

    public boolean getSearchEnabled() {
        return getFeatureBool("JournalSearch.enabled");
    }

    public boolean getPrivateModeEnabled() {
        return getFeatureBool("PrivateMode.enabled");
    }


    public void decodeScopeMap() {
        // An empty scope map leaves features untouched; malformed JSON is logged rather than
        // thrown.
        if (!scopeMap.isEmpty()) {
            try {
                decodeKeys("", new JSONObject(scopeMap));
            } catch (Throwable e) {
                EventLog.logException(e);
            }
        }
    }

    // Flattens the scope map into features, keyed as "parent.key"
    private void decodeKeys(String parent, JSONObject jsonObject) {

        // Recurses into nested objects, passing only the nested key as parent, so
        // {"Video":{"uploadLength":"30"}} yields Video.uploadLength = 30; top-level scalars keep
        // their bare key because the parent is empty.
        if (jsonObject != null) {

            Iterator<String> keys = jsonObject.keys();
            // An object with no keys is stored whole under its parent name, e.g. an empty Video
            // object becomes Video = {}.
            if (keys.hasNext()) {
                while (keys.hasNext()) {
                    String key = keys.next();

                    JSONObject obj = jsonObject.optJSONObject(key);
                    if (obj != null) {
                        decodeKeys(key, obj);
                    } else {
                        try {

                            key = key.replace(":", "");
                            String value;
                            // getString turns numbers and booleans into text, so the feature
                            // getters can parse them later.
                            value = jsonObject.getString(key);
                            if (!TextUtils.isEmpty(parent)) {
                                key = parent + "." + key;
                            }

                            features.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                features.put(parent, jsonObject.toString());
            }
        }
    }

    /**
     * A missing key gives 5; a present value has to parse as a long, or Long.valueOf throws
     * NumberFormatException.
     */
    private long getFeatureLong(String key) {
        String value = features.get(key);
        if (value != null && value != null) {
            return Long.valueOf(value);
        }
        return 5;
    }


    /**
     * Boolean.valueOf is true only for "true" in any letter case; anything else, or a missing key,
     * gives false.
     */
    private boolean getFeatureBool(String key) {
        String value = features.get(key);
        if (value != null && value != null) {
            return Boolean.valueOf(value);
        }
        return false;
    }

    /**
     * A missing key gives an empty string.
     */
    private String getFeatureString(String key) {
        String value = features.get(key);
        if (value != null && value != null) {
            return value;
        }
        return "";
    }

    public String getClassification() {
        return classification;
    }

    public Journal() {
    }

    public ArrayList<Child> getChildren() {
        return children;
    }

    public ArrayList<Pet> getPets() {
        return pets;
    }

    public void setChildren(ArrayList<Child> children) {
        this.children = children;
    }

    public void setPets(ArrayList<Pet> pets) {
        this.pets = pets;
    }


    /**
     * Each step decides only on a difference: lower sortOrder first, then co-owned journals, then
     * the journal whose userId matches Application.mUser, then the older timestamp. E.g. sortOrder
     * 2 against 5 returns negative whatever the other fields are.
     */
    @Override
    public int compareTo(Journal journal) {

        if (this.sortOrder != null &&
                journal.sortOrder != null &&
                !journal.sortOrder.equals(this.sortOrder)) {

            return this.sortOrder.compareTo(journal.sortOrder);
        }

        if (this.coOwner != null &&
                journal.coOwner != null &&
                !this.coOwner.equals(journal.coOwner)) {
            // A co-owned journal sorts before one that is not.
            return this.coOwner ? -1 : 1;
        }

        // Applies only when the userIds differ; if neither matches Application.mUser.id, the
        // comparison falls through to the timestamp.
        if (Application.mUser != null &&
                this.userId != null &&
                journal.userId != null && !this.userId.equals(journal.userId)) {
            if (Application.mUser != null
                    && Application.mUser.id.equals(this.userId)) {
                return -1;
            } else if (Application.mUser.id.equals(journal.userId)) {
                return 1;
            }
        }


        // The long timestamps are compared as doubles, ascending, so older journals come first.
        return Double.compare(this.timestamp, journal.timestamp);
    }

    /**
     * Equality and hashCode use only the Model id, so two instances with the same id are equal
     * whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Journal journal = (Journal) o;

        return id.equals(journal.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
