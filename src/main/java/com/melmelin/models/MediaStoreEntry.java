/*
 * Each instance holds one photo or video row from the Android media store, built from a query
 * cursor. The row's id is the instance's identity: it drives equality, hashing, the string id and
 * the content Uri. getEntryForDayAtOffset moves forward or backward through the device's media by
 * querying rows newer or older than this entry's timestamp. It caches the nearest neighbour in
 * prev or next, so later calls can hop through those links instead of querying again. When no row
 * lies far enough in the chosen direction, it wraps around to the opposite end.
 */
package com.melmelin.models;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.melmelin.adapters.latest.Entity;
import com.melmelin.global.EventLog;
import com.melmelin.util.MediaStoreUtil;

import org.joda.time.DateTime;

public class MediaStoreEntry implements Entity<String> {
    /**
     * The media store _ID of the row; it is the only field used by equals, hashCode, id() and
     * getUriFromStoreId.
     */
    public Long mediaStoreId;
    public String filePath;

    // Easy way to map to a date
    public DateSlot dateSlot = null;

    /**
     * Decides which columns the cursor constructor reads and which content Uri getUriFromStoreId
     * builds.
     */
    public EntryType entryType;
    private boolean isSelected = false;

    private Bitmap videoThumbnail = null;

    // Cached neighbouring entries
    private MediaStoreEntry prev = null;
    private MediaStoreEntry next = null;

    // Video specific stuff
    public Long duration; //Duration of the video in mseconds

    /**
     * DATE_ADDED of the row, or DATE_MODIFIED when that is zero; queries for neighbours use it as
     * their exclusive boundary.
     */
    public Long timestamp;
    /**
     * Read only for photo rows; it stays null for videos.
     */
    public Integer orientation;


    public MediaStoreEntry() {

    }

    public void setDateSlot(DateSlot dateSlot) {
        this.dateSlot = dateSlot;
    }

    public MediaStoreEntry(Cursor cursor,
                           EntryType entryType) {
        // The cursor's first column must hold a date in epoch seconds as text; for example
        // "1500000000" becomes 1500000000000 ms before it is formatted. A null or non-numeric
        // value makes Long.valueOf throw, which is why the neighbour lookups catch exceptions
        // around this constructor.
        String dateTaken = cursor.getString(0);
        DateTime dateTime = new DateTime(Long.valueOf(dateTaken) * 1000);
        String dateTimeString = dateTime.toString("YYYY-MM-dd");

        this.dateSlot = new DateSlot(dateTimeString);

        this.entryType = entryType;
        // getColumnIndexOrThrow throws IllegalArgumentException when the query's projection lacks
        // the column, so each query feeding this constructor must select every column read here.
        this.mediaStoreId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        this.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));

        // Videos read a duration and photos read an orientation. Both kinds read DATE_ADDED, and
        // the fallback below then applies to either kind.
        if (entryType.equals(EntryType.VIDEO)) {
            this.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
            this.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
        } else {
            this.orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
            this.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
        }

        // Fall back to DATE_MODIFIED when DATE_ADDED is missing
        if (this.timestamp == null || this.timestamp == 0)
            this.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED));
    }

    /**
     * Based on offset that is passed, return an older or newer entry from the current one
     * This looks at the device media and does math to get the right values
     *
     * @param context   Application context
     * @param offset    number of entries to move from this entry
     * @param album     The album to look in
     * @param entryType The type of media to look for
     * @return the entry at the offset, or this entry if none was found
     */
    public MediaStoreEntry getEntryForDayAtOffset(Context context, int offset, Album album, EntryType entryType) {
        // In case there is nothing to do
        if (offset == 0 || offset > 1000000 || offset < -1000000)
            return this;

        // Stays null when every query comes back empty or every row fails to parse, and is then
        // replaced by this entry at the end.
        MediaStoreEntry ret = null;

        // Get next if the offset is greater than 0
        if (offset > 0) {
            // With a cached neighbour, each hop uses up one step of the offset; for example, an
            // offset of 3 passes 2 to next, then 1 to its next, and only the first entry without a
            // cached link runs a query.
            if (this.next != null)
                return next.getEntryForDayAtOffset(context, offset - 1, album, entryType);

            boolean foundMatch = false;
            // Asks for rows strictly newer than this one, oldest first, limited to offset rows,
            // and counts offset down per row, so the row at position offset is the match. Only a
            // hit on the first row (offset was 1) is the true next entry, so only that hit is
            // cached.
            Cursor nextCursor = MediaStoreUtil.getMediaCursor(context, album, timestamp + 1, Long.MAX_VALUE, entryType, "ASC", offset);
            if (nextCursor.moveToFirst()) {
                do {
                    offset--;
                    if (offset == 0) {
                        try {
                            ret = new MediaStoreEntry(nextCursor, entryType);
                            if (this.next == null && nextCursor.isFirst())
                                this.next = ret;

                            foundMatch = true;
                            break;
                        } catch (Exception e) {
                            // A row that fails to parse is logged and the loop moves on to the
                            // next row.
                            EventLog.i("Album", "Unparsable date encountered");
                        }
                    }
                } while (nextCursor.moveToNext());
            }

            // The count is read before close. Zero means no newer row exists, so the
            // wrapped-around oldest entry really is this entry's successor and can be cached.
            boolean noLaterRow = nextCursor.getCount() == 0;
            nextCursor.close();

            // If there was no match, wrap around to the oldest entry
            if (!foundMatch) {
                // Wrap-around: takes the single oldest row that is older than this entry.
                nextCursor = MediaStoreUtil.getMediaCursor(context, album, 0, timestamp - 1, entryType, "ASC", 1);
                if (nextCursor.moveToFirst()) {
                    do {
                        try {
                            ret = new MediaStoreEntry(nextCursor, entryType);
                            if (this.next == null && noLaterRow)
                                this.next = ret;

                            break;
                        } catch (Exception e) {
                            EventLog.i("Album", "Unparsable date encountered");
                        }
                    } while (nextCursor.moveToNext());
                }

                nextCursor.close();
            }
        } else {

            // Mirror of the forward case: a cached previous entry consumes one step, moving offset
            // up toward zero.
            if (this.prev != null)
                return prev.getEntryForDayAtOffset(context, offset + 1, album, entryType);

            boolean foundMatch = false;
            // The offset is negative here, so -offset is the row limit; descending order makes the
            // first row the nearest older entry. For example, an offset of -2 picks the second
            // row.
            Cursor nextCursor = MediaStoreUtil.getMediaCursor(context, album, 0, timestamp - 1, entryType, "DESC", -offset);
            if (nextCursor.moveToFirst()) {
                do {
                    offset++;
                    if (offset == 0) {
                        try {
                            ret = new MediaStoreEntry(nextCursor, entryType);
                            if (this.prev == null && nextCursor.isFirst())
                                this.prev = ret;

                            foundMatch = true;
                            break;
                        } catch (Exception e) {
                            EventLog.i("Album", "Unparsable date encountered");
                        }
                    }
                } while (nextCursor.moveToNext());
            }

            // Zero older rows means this entry is the oldest, so the newest entry found by the
            // wrap-around query may be cached as prev.
            boolean noEarlierRow = nextCursor.getCount() == 0;
            nextCursor.close();

            // If there was no match, wrap around to the newest entry
            if (!foundMatch) {
                // Wrap-around: takes the single newest row that is newer than this entry.
                nextCursor = MediaStoreUtil.getMediaCursor(context, album, timestamp + 1, Long.MAX_VALUE, entryType, "DESC", 1);
                if (nextCursor.moveToFirst()) {
                    do {
                        try {
                            ret = new MediaStoreEntry(nextCursor, entryType);
                            if (this.prev == null && noEarlierRow)
                                this.prev = ret;

                            break;
                        } catch (Exception e) {
                            EventLog.i("Album", "Unparsable date encountered");
                        }
                    } while (nextCursor.moveToNext());
                }

                nextCursor.close();
            }
        }

        // If we couldn't find a prev or a next, return this entry
        if (ret == null)
            ret = this;

        return ret;
    }

    @Override
    public String id() {
        // String.valueOf on a null Long returns "null", so entries without an id all share that
        // text.
        return String.valueOf(mediaStoreId);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaStoreEntry that = (MediaStoreEntry) o;

        // Two entries are equal when their media store ids match, and also when both ids are null;
        // the file path and the type are ignored.
        if (mediaStoreId != null ? !mediaStoreId.equals(that.mediaStoreId) : that.mediaStoreId != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return mediaStoreId != null ? mediaStoreId.hashCode() : 0;
    }

    /**
     * The limit is in seconds and duration is in milliseconds; for example, a limit of 60 means
     * 60000 ms, so 60001 counts as longer. Duration is set only for video entries, so this must be
     * called on videos only.
     */
    public boolean isLongerThan(long maxVideoUploadLength) {
        if (this.duration > maxVideoUploadLength * 1000) return true;
        return false;
    }

    public Uri getUriFromStoreId() {
        if (this.entryType == EntryType.PHOTO)
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaStoreId);
        else if (this.entryType == EntryType.VIDEO)
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaStoreId);
        // Reached for any entry type other than PHOTO or VIDEO.
        return null;
    }
}
