package com.melmelin.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.melmelin.global.EventLog;
import com.melmelin.models.Album;
import com.melmelin.models.DateSlot;
import com.melmelin.models.EntryType;
import com.melmelin.models.MediaStoreEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's photos or videos from the MediaStore for the media chooser. Timestamps are
 * DATE_ADDED, in seconds; an album is a MediaStore bucket, or every bucket for the recents album.
 */
public class MediaStoreUtil {
    private static final String TAG = "MediaStoreUtil";

    public static final String RECENTS_ALBUM_NAME = "Recents";

    private static Uri contentUri(EntryType entryType) {
        return entryType == EntryType.VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    // Column 0 is the date in seconds, as MediaStoreEntry(Cursor, EntryType) reads it.
    private static String[] projection(EntryType entryType) {
        return new String[]{
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                entryType == EntryType.VIDEO
                        ? MediaStore.Video.VideoColumns.DURATION
                        : MediaStore.Images.Media.ORIENTATION
        };
    }

    /**
     * Entries of the album whose DATE_ADDED lies in [fromTimestamp, toTimestamp], ordered by
     * DATE_ADDED in the given direction ("ASC" or "DESC"), at most limit rows (none when limit is
     * 0 or less). Never null; the caller closes it.
     */
    public static Cursor getMediaCursor(Context context, Album album, long fromTimestamp, long toTimestamp,
                                        EntryType entryType, String order, int limit) {
        String selection = MediaStore.MediaColumns.DATE_ADDED + " >= ? AND " + MediaStore.MediaColumns.DATE_ADDED + " <= ?";
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(fromTimestamp));
        args.add(String.valueOf(toTimestamp));
        if (album != null && !album.isRecentsAlbum()) {
            selection += " AND " + MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " = ?";
            args.add(album.getName());
        }
        String sortOrder = MediaStore.MediaColumns.DATE_ADDED + " " + order + ", " + MediaStore.MediaColumns._ID + " " + order;
        return query(context, entryType, selection, args.toArray(new String[0]), sortOrder, limit);
    }

    private static Cursor query(Context context, EntryType entryType, String selection, String[] selectionArgs,
                                String sortOrder, int limit) {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = projection(entryType);
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            if (limit > 0)
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, String.valueOf(limit));
            cursor = resolver.query(contentUri(entryType), projection, queryArgs, null);
        } else {
            // Before Android 11 the MediaStore takes the limit as part of the sort order.
            cursor = resolver.query(contentUri(entryType), projection, selection, selectionArgs,
                    limit > 0 ? sortOrder + " LIMIT " + limit : sortOrder);
        }
        // No MediaStore provider answered: nothing to show.
        return cursor != null ? cursor : new MatrixCursor(projection);
    }

    /**
     * The recents album (every bucket) first, then one album per bucket, the bucket with the newest
     * entry first. Empty when the device holds no media of this type.
     */
    public static List<Album> getAlbumsFromMediaStore(Context context, EntryType entryType) {
        List<Album> albums = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Cursor cursor = getMediaCursor(context, null, 0, Long.MAX_VALUE, entryType, "DESC", 0);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                if (name != null && !names.contains(name))
                    names.add(name);
            }
            if (cursor.getCount() > 0)
                albums.add(new Album(RECENTS_ALBUM_NAME, true));
        } finally {
            cursor.close();
        }
        for (String name : names)
            albums.add(new Album(name, false));
        return albums;
    }

    /**
     * The distinct days of the album's entries, newest first, in the device's time zone as
     * MediaStoreEntry gives them.
     */
    public static List<DateSlot> getDateSlots(Context context, Album album, EntryType entryType) {
        List<DateSlot> dateSlots = new ArrayList<>();
        for (MediaStoreEntry entry : getEntries(context, album, entryType)) {
            if (!dateSlots.contains(entry.dateSlot))
                dateSlots.add(entry.dateSlot);
        }
        return dateSlots;
    }

    /**
     * The album's entries that fall on one of the given days, newest first, so they come grouped
     * in the order of the days.
     */
    public static List<MediaStoreEntry> getEntriesForDateSlots(Context context, Album album,
                                                               List<DateSlot> dateSlots, EntryType entryType) {
        List<MediaStoreEntry> entries = new ArrayList<>();
        for (MediaStoreEntry entry : getEntries(context, album, entryType)) {
            if (dateSlots.contains(entry.dateSlot))
                entries.add(entry);
        }
        return entries;
    }

    private static List<MediaStoreEntry> getEntries(Context context, Album album, EntryType entryType) {
        List<MediaStoreEntry> entries = new ArrayList<>();
        Cursor cursor = getMediaCursor(context, album, 0, Long.MAX_VALUE, entryType, "DESC", 0);
        try {
            while (cursor.moveToNext()) {
                try {
                    entries.add(new MediaStoreEntry(cursor, entryType));
                } catch (Exception e) {
                    EventLog.i(TAG, "Unparsable date encountered");
                }
            }
        } finally {
            cursor.close();
        }
        return entries;
    }
}
