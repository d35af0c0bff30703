/*
 * Collects new journal entries before they are saved, in a map keyed by file path, by the fixed
 * keys "TEXT" or "file", or by blobOriginal for entries loaded from the database. Callers set the
 * shared context first (date, children, pets, checklist item, journal id), then add entries. Each
 * add goes through a createEntry overload that reads EXIF coordinates, fills ids, date fields and
 * zero defaults, marks the entry pending upload, and sets type fields by EntryType. Being a
 * LinkedHashMap, it iterates in insertion order, and adding under an existing key replaces that
 * entry.
 */
package com.melmelin.adapters;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.Cache;
import com.melmelin.helpers.SaveFile;
import com.melmelin.models.EntryType;
import com.melmelin.models.MediaStoreEntry;

import java.util.Date;
import java.util.LinkedHashMap;

import org.joda.time.MutableDateTime;

public class AddEntryList extends LinkedHashMap<String, com.melmelin.models.Entry> {

    /**
     * Set by each add method, but by addEntry(long) only when the lookup succeeds; remEntry clears
     * it only once the map is empty, so it can still point at an entry whose key was removed.
     */
    com.melmelin.models.Entry mLastAddedEntry = null;
    /**
     * Set only by addEntry(MediaStoreEntry) and never cleared by either remEntry.
     */
    MediaStoreEntry mLastAddedMediaStoreEntry = null;
    /**
     * Supplies year, day and month for new entries; createEntry overwrites it from each entry's
     * time while mTimestamp is 0.
     */
    MutableDateTime mDate = new MutableDateTime();
    /**
     * These context values default to 0 or "" and are copied into every entry created after they
     * are set; a journal id of 0 means the application's current journal is used.
     */
    long mChecklist = 0;
    long mTimestamp = 0;
    long mJournalId = 0;
    String mChild = "";
    String mPet = "";

    public com.melmelin.models.Entry getLatestEntry() {
        return mLastAddedEntry;
    }

    public MediaStoreEntry getLatestMediaStoreEntry() {
        return mLastAddedMediaStoreEntry;
    }

    /**
     * A non-zero value pins every later entry's year, month and day to this date; passing 0
     * returns to dating each entry by its own timestamp.
     */
    public void setDate(long timeInMillis) {
        mTimestamp = timeInMillis;

        mDate = new MutableDateTime();
        mDate.setMillis(timeInMillis);
    }

    public void setChild(String concatenatedChildIds) {
        mChild = concatenatedChildIds;
    }

    public void setPet(String concatenatedPetIds) {
        mPet = concatenatedPetIds;
    }

    public void setChecklistItem(long checklistId) {
        mChecklist = checklistId;
    }

    /**
     * The Long is unboxed here, so passing null throws NullPointerException.
     */
    public void setJournalId(Long journalId) {
        mJournalId = journalId;
    }

    /**
     * Creating Entry without image
     *
     * @return Entry object
     */
    private com.melmelin.models.Entry createEntry(EntryType entryType, long dt) {
        return createEntry(entryType, "", dt);
    }

    /**
     * Creating Entry with image
     *
     * @return Entry object
     */
    private com.melmelin.models.Entry createEntry(EntryType entryType, String aFilePathName, long dt) {

        com.melmelin.models.Entry newEntry = new com.melmelin.models.Entry();

        Date now = new Date();

        // Coordinates stay 0,0 unless EXIF location data is read, so entries without GPS tags
        // store latitude and longitude 0.
        float[] values = new float[2];
        values[0] = 0;
        values[1] = 0;
        switch (entryType) {
            case PHOTO:
                try {
                    ExifInterface exifInterface = new ExifInterface(aFilePathName);
                    exifInterface.getLatLong(values);
                } catch (Throwable e) {
                    // A failed EXIF read is only logged, and the entry is still created.
                    EventLog.e("EXIF", e.getLocalizedMessage());
                }
                break;
            case VIDEO:
                break;
            case TEXT:
                break;
        }

        newEntry.clientRef = "";
        newEntry.generateClientRef();
        newEntry.userId = Application.getUserID(Application.mApplication);
        if (0 == mJournalId)
            newEntry.journalId = Application.getJournalId();
        else
            newEntry.journalId = mJournalId;

        // A dt of 0 means no time was given, so the creation time is used; e.g. dt=0 at 10:15
        // gives timestamp = now in millis.
        if (0 != dt) {
            newEntry.timestamp = dt;
        } else {
            newEntry.timestamp = now.getTime();
        }

        // With no date set, mDate is rebuilt from this entry's timestamp and keeps that value
        // afterwards.
        if (0 == mTimestamp) {
            Date d = new Date(newEntry.timestamp);
            mDate = new MutableDateTime(d);
        }

        newEntry.year = mDate.getYear();
        newEntry.day = mDate.getDayOfMonth();
        // Joda months run 1..12; the entry stores them 0-based, so March (3) becomes 2.
        newEntry.month = mDate.getMonthOfYear() - 1;
        newEntry.weight = 0f;
        newEntry.height = 0f;
        newEntry.headCircumference = 0f;
        newEntry.latitude = (double) values[0];
        newEntry.longitude = (double) values[1];
        newEntry.checklistItem = mChecklist;
        newEntry.children = mChild;
        newEntry.pets = mPet;
        newEntry.pendingUpload = 1;
        newEntry.lastUpdatedTimestamp = now.getTime();

        switch (entryType) {
            case PHOTO:
                newEntry.type = "PHOTO";
                newEntry.setImage(aFilePathName);
                newEntry.attachmentType = "";
                break;
            case VIDEO:
                try {
                    // A thumbnail is generated and saved under the cache's bitmap file only when
                    // the cache has none yet, so repeated adds of one video reuse it.
                    String bitmap = Cache.getInstance().getVideoBitmapFile(aFilePathName);
                    if (Cache.getInstance().getBitmap(bitmap) == null) {
                        Bitmap b = ThumbnailUtils.createVideoThumbnail(aFilePathName, MediaStore.Video.Thumbnails.MINI_KIND);
                        if (b != null)
                            new SaveFile(b, bitmap, true);
                    }
                    // Videos are stored as type PHOTO marked by attachmentType VIDEO; if any step
                    // in this try throws, the type fields are left unset.
                    newEntry.type = "PHOTO";
                    newEntry.attachmentType = "VIDEO";
                    newEntry.setImage(aFilePathName);
                    // Use the same file for both
                    newEntry.blobAttachment = aFilePathName;
                    newEntry.blobAttachmentMp4 = aFilePathName;
                } catch (Exception e) {
                    EventLog.logException(e);
                }
                break;
            case TEXT:
                newEntry.type = "TEXT";
                newEntry.blobOriginal = "";
                newEntry.attachmentType = "";
                break;
        }

        return newEntry;
    }

    /**
     * Creating Entry with image
     *
     * @param mediaStoreEntry - MediaStoreEntry object
     * @return Entry object
     */
    private com.melmelin.models.Entry createEntry(final MediaStoreEntry mediaStoreEntry) {

        com.melmelin.models.Entry newEntry = new com.melmelin.models.Entry();
        newEntry.setMediaId(mediaStoreEntry.mediaStoreId);

        Date now = new Date();

        float[] values = new float[2];
        values[0] = 0;
        values[1] = 0;
        switch (mediaStoreEntry.entryType) {
            case PHOTO:
            // Both photos and videos try EXIF; failures are ignored and leave the coordinates at
            // 0.
            case VIDEO:
                try {
                    ExifInterface exifInterface = new ExifInterface(mediaStoreEntry.filePath);
                    exifInterface.getLatLong(values);
                } catch (Throwable e) {
                    //Failed to read the EXIF data, so don't set it for the entry.
                }
                break;
            case TEXT:
                break;
        }

        newEntry.clientRef = "";
        newEntry.generateClientRef();
        newEntry.userId = Application.getUserID(Application.mApplication);
        if (0 == mJournalId)
            newEntry.journalId = Application.getJournalId();
        else
            newEntry.journalId = mJournalId;

        // This writes back into the caller's MediaStoreEntry, so a record with timestamp 0 keeps
        // the current time afterwards.
        if (0 == mediaStoreEntry.timestamp) {
            mediaStoreEntry.timestamp = now.getTime();
        }

        // With no date set, the date fields come from the record's dateSlot and are copied without
        // month adjustment, unlike the else branch, which converts Joda's 1-based month.
        if (0 == mTimestamp) {
            Date d = new Date(mediaStoreEntry.timestamp);
            mDate = new MutableDateTime(d);
            newEntry.year = mediaStoreEntry.dateSlot.getYear();
            newEntry.day = mediaStoreEntry.dateSlot.getDay();
            newEntry.month = mediaStoreEntry.dateSlot.getMonth();
        } else {
            newEntry.year = mDate.getYear();
            newEntry.day = mDate.getDayOfMonth();
            newEntry.month = mDate.getMonthOfYear() - 1;
        }
        newEntry.weight = 0f;
        newEntry.height = 0f;
        newEntry.headCircumference = 0f;
        newEntry.latitude = (double) values[0];
        newEntry.longitude = (double) values[1];
        newEntry.checklistItem = mChecklist;
        newEntry.children = mChild;
        newEntry.pets = mPet;
        newEntry.pendingUpload = 1;
        // The stored timestamp is the creation time, not the record's own timestamp.
        newEntry.timestamp = now.getTime();
        newEntry.lastUpdatedTimestamp = now.getTime();

        switch (mediaStoreEntry.entryType) {
            case PHOTO:
                newEntry.type = "PHOTO";
                newEntry.setImage(mediaStoreEntry.filePath);
                newEntry.attachmentType = "";
                break;
            case VIDEO:
                try {
                    // The image points at the cached thumbnail path; unlike the path-based
                    // overload, no thumbnail is generated here.
                    newEntry.setImage(Cache.getInstance().getVideoBitmapPath(mediaStoreEntry.filePath));
                    newEntry.type = "PHOTO";
                    newEntry.attachmentType = "VIDEO";
                    // Use the same file for both
                    newEntry.blobAttachment = mediaStoreEntry.filePath;
                    newEntry.blobAttachmentMp4 = mediaStoreEntry.filePath;
                } catch (Exception e) {
                    EventLog.logException(e);
                }
                break;
            case TEXT:
                newEntry.type = "TEXT";
                newEntry.blobOriginal = "";
                newEntry.attachmentType = "";
                break;
        }

        return newEntry;
    }

    /**
     * Adding new Entry with text only
     */
    public void addTextEntry(String caption) {
        // The TEXT branch never reads the path, so null is passed; the fixed key "TEXT" means a
        // second text entry replaces the first.
        com.melmelin.models.Entry entry = createEntry(EntryType.TEXT, null, 0);
        entry.caption = caption;

        mLastAddedEntry = entry;
        put(EntryType.TEXT.name(), entry);
    }

    /**
     * Adding new Entry
     */
    public void addEntry(MediaStoreEntry mediaStoreEntry) {
        com.melmelin.models.Entry entry = createEntry(mediaStoreEntry);

        mLastAddedEntry = entry;
        mLastAddedMediaStoreEntry = mediaStoreEntry;
        // Adding the same file path again replaces the earlier entry for it.
        put(mediaStoreEntry.filePath, entry);
    }

    /**
     * Adding new Entry
     */
    public void addEntry(EntryType entryType, String aFilePathName, long dt) {
        mLastAddedEntry = createEntry(entryType, aFilePathName, dt);
        put(aFilePathName, mLastAddedEntry);
    }

    /**
     * Adding new Entry
     */
    public void addEntry(EntryType entryType, long dt) {
        mLastAddedEntry = createEntry(entryType, dt);
        // All entries added through this overload share the key "file", so each call replaces the
        // previous one.
        put("file", mLastAddedEntry);
    }

    /** Add an existing entry */
    public void addEntry(long eid) {
        // Loads a stored entry by id; when none is found, the map and mLastAddedEntry are left
        // unchanged.
        com.melmelin.models.Entry e = Application.appDB.getSingleEntry(eid, true);
        if (e != null) {
            mLastAddedEntry = e;
            put(e.blobOriginal, e);
        }
    }

    /**
     * Removing Entry
     */
    public void remEntry(String aFilePathName) {
        // The key must match the one used when adding, e.g. "TEXT" for a text entry or
        // blobOriginal for a loaded one.
        remove(aFilePathName);
        if (size() == 0)
            mLastAddedEntry = null;
    }

    /**
     * Removing MediaStoreEntry
     */
    public void remEntry(MediaStoreEntry mediaStoreEntry) {
        // Removes by the record's file path, the same key addEntry(MediaStoreEntry) used.
        remove(mediaStoreEntry.filePath);
        if (size() == 0)
            mLastAddedEntry = null;
    }
}
