package com.melmelin.global;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.melmelin.Injection;
import com.melmelin.data.local.AppOpenHelper;
import com.melmelin.data.local.Table;
import com.melmelin.data.local.TableUriKt;

import java.util.ArrayList;

public class UploadContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.melmelin.uploadcontentprovider";
    public static final String URL = "content://" + AUTHORITY + "/";
    public static final Uri CONTENT_URI = Uri.parse(URL);

    static final String TAG = "UploadContentProvider";

    private static UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (final UriItem uri : UriItem.values()) {
            addUri(uri);
        }
    }

    AppOpenHelper mAppDB;

    public enum UriItem {
        Settings,
        Settings_ID,
        User,
        User_ID,
        Journal,
        Journal_ID,
        Follower,
        Follower_ID,
        Invite,
        Invite_ID,
        Child,
        Child_ID,
        Pet,
        Pet_ID,
        Height,
        Height_ID,
        Weight,
        Weight_ID,
        Entry,
        Entry_ID,
        Comment,
        Comment_ID,
        Emotion,
        Emotion_ID,
        EventLog,
        EventLog_ID,
        Channel,
        Channel_ID,
        Checklist,
        Checklist_ID,
        ChecklistItem,
        ChecklistItem_ID,
        ChannelSubscription,
        ChannelSubscription_ID,
        CompletedChecklistItem,
        CompletedChecklistItem_ID,
        Article,
        Article_ID,
        Album,
        AlbumEntry,
        Collection,
        Collection_ID,
        CollectionEntry,
        CollectionEntry_ID,
        // joins
        LovedEntries_JOIN,                // get user loved entries
        LovedEntries_JOIN_ID,
        RecentEntryEmotions_JOIN,            // get entries with their emotions
        RecentEntryComments_JOIN,            // get entries with their comments
        ChannelArticles_JOIN,
        ChecklistItemArticles_JOIN,
        ChecklistItem_JOIN_ID,        // get checklist items this child has completed
        ChecklistItemPet_JOIN_ID,        // get checklist items this pet has completed
        CompletedChecklistItem_JOIN_ID,        // get checklist items that are left to do for this child
        Notification, Notification_ID,
        WIPE
    }

    private static void addUri(UriItem u) {

        String cn = u.name();
        if (cn.endsWith("_JOIN")) {
            mUriMatcher.addURI(AUTHORITY, cn, u.ordinal());
        } else if (cn.endsWith("_ID_JOIN_ID")) {
            mUriMatcher.addURI(AUTHORITY, cn + "/#/#", u.ordinal());
        } else if (cn.endsWith("_JOIN_ID")) {
            mUriMatcher.addURI(AUTHORITY, cn + "/#", u.ordinal());
        } else if (cn.endsWith("_ID")) {
            // get the table name from the uri item name
            String tn = cn.replace("_ID", "");
            mUriMatcher.addURI(AUTHORITY, tn + "/#", u.ordinal());
        } else {
            mUriMatcher.addURI(AUTHORITY, cn, u.ordinal());
        }
    }

    @Override
    public boolean onCreate() {
        if(getContext() != null) {
            Injection injection = Injection.INSTANCE;
            mAppDB = injection.provideAppOpenHelper(getContext());
            return true;
        }
        return false;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor c = null;

        SQLiteDatabase db = mAppDB.getWritableDatabase();

        // resolve the table to query
        int uriType = mUriMatcher.match(uri);
        if (uriType < 0 || uriType >= UriItem.values().length)
            throw new IllegalArgumentException("Unknown URI: " + uri);
        UriItem u = UriItem.values()[uriType];
        if (u.name().startsWith("WIPE"))
            throw new IllegalArgumentException("Cannot wipe from query: " + uri);
        String tn = u.name().replaceAll("(_ID|_LOVED)", "");
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(tn);
        String limit = null;
        switch (u) {
            case Settings_ID:                // fall thru
            case User_ID:                    // fall thru
            case Journal_ID:                 // fall thru
            case Follower_ID:                // fall thru
            case Invite_ID:                // fall thru
            case Child_ID:                // fall thru
            case Pet_ID:                    // fall thru
            case Height_ID:                // fall thru
            case Weight_ID:                // fall thru
            case Entry_ID:                    // fall thru
            case Comment_ID:                // fall thru
            case Emotion_ID:                // fall thru
            case EventLog_ID:                // fall thru
            case Article_ID:                // fall thru
            case Channel_ID:                // fall thru
            case Checklist_ID:                // fall thru
            case Collection_ID:                // fall thru
            case CollectionEntry_ID:                // fall thru
            case ChecklistItem_ID:            // fall thru
            case ChannelSubscription_ID:    // fall thru
            case CompletedChecklistItem_ID:    // fall thru
            case Notification_ID:                // fall thru
                // If this is a row URI, limit the result to the passed in id
                String pk = uri.getLastPathSegment();
                qb.appendWhere("pk" + "=" + pk);
                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
            // JOINS
            case LovedEntries_JOIN:            // fall thru
            case LovedEntries_JOIN_ID:
                // limit the result to the entries loved by the passed in user id
                String userIdToLike = uri.getLastPathSegment();
                qb.setTables(Table.Entry + " JOIN " + Table.Emotion + " ON (" + Table.Entry + ".id = " + Table.Emotion + ".entryId)");
                qb.setDistinct(true);
                if (u == UriItem.LovedEntries_JOIN_ID)
                    qb.appendWhere(Table.Emotion + ".userId" + "=" + userIdToLike);
                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
            case RecentEntryEmotions_JOIN:
                qb.setTables(Table.Entry + " JOIN " + Table.Emotion + " ON (" + Table.Entry + ".id = " + Table.Emotion + ".entryId)");
                qb.setDistinct(true);
                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
            case RecentEntryComments_JOIN:
                qb.setTables(Table.Entry + " JOIN " + Table.Comment + " On (" + Table.Entry + ".id = " + Table.Comment + ".entryId)");
                qb.setDistinct(true);
                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
            case ChecklistItem_JOIN_ID:
                // the passed in id is the child id
                String cidTmp = uri.getLastPathSegment();
                qb.setTables(Table.ChecklistItem +
                        " LEFT JOIN " + Table.CompletedChecklistItem + " ON (" + Table.CompletedChecklistItem + ".childId = '" + cidTmp + "' AND " + Table.CompletedChecklistItem + ".deleted = 0 AND " + Table.ChecklistItem + ".id = " + Table.CompletedChecklistItem + ".checklistItemId)" +
                        " LEFT JOIN " + Table.Checklist + " ON (" + Table.Checklist + ".id = " + Table.ChecklistItem + ".checklist AND " + Table.Checklist + ".deleted = 0)");
                qb.setDistinct(true);
                qb.appendWhere(Table.CompletedChecklistItem + ".pk IS NOT NULL AND " + Table.Checklist + ".pk IS NOT NULL AND " + Table.ChecklistItem + ".deleted = 0");
                Log.d(TAG, qb.buildQuery(projection, selection, null, null, sortOrder, limit));
                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
            case ChecklistItemPet_JOIN_ID:
                // the passed in id is the pet id
                String pidTmp = uri.getLastPathSegment();
                qb.setTables(Table.ChecklistItem +
                        " LEFT JOIN " + Table.CompletedChecklistItem + " ON (" + Table.CompletedChecklistItem + ".petId = '" + pidTmp + "' AND " + Table.CompletedChecklistItem + ".deleted = 0 AND " + Table.ChecklistItem + ".id = " + Table.CompletedChecklistItem + ".checklistItemId)" +
                        " LEFT JOIN " + Table.Checklist + " ON (" + Table.Checklist + ".id = " + Table.ChecklistItem + ".checklist AND " + Table.Checklist + ".deleted = 0)");
                qb.setDistinct(true);
                qb.appendWhere(Table.CompletedChecklistItem + ".pk IS NOT NULL AND " + Table.Checklist + ".pk IS NOT NULL AND " + Table.ChecklistItem + ".deleted = 0");

                Log.d(TAG, qb.buildQuery(projection, selection, null, null, sortOrder, limit));
                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
            case CompletedChecklistItem_JOIN_ID:
                // the passed in id is the child id
                String completedCID = uri.getLastPathSegment();

                qb.setTables(Table.ChecklistItem +
                        // first if you have completed it
                        " LEFT JOIN " + Table.CompletedChecklistItem + " ON (" + Table.CompletedChecklistItem + ".childId = '" + completedCID + "' AND " + Table.CompletedChecklistItem + ".deleted = 0 AND " + Table.ChecklistItem + ".id = " + Table.CompletedChecklistItem + ".checklistItemId)" +
                        // second make sure there is a checklist for this ChecklistItem
                        " LEFT JOIN " + Table.Checklist + " ON (" + Table.Checklist + ".id = " + Table.ChecklistItem + ".checklist AND " + Table.Checklist + ".deleted = 0)" +
                        // third check the check list item is in a channel that the child is subscribed to
                        " LEFT JOIN " + Table.ChannelSubscription + " ON (" + Table.ChannelSubscription + ".childId = '" + completedCID + "' AND " + Table.ChannelSubscription + ".channel = " + Table.ChecklistItem + ".channel AND " + Table.ChannelSubscription + ".deleted = '0') "+" LEFT JOIN " + Table.Channel + " ON (" + Table.Channel + ".id = " + Table.ChecklistItem + ".channel AND " + Table.Channel + ".deleted = '0') "+
                        // fourth join the child to check the checklistItem is for the child's gender
                        " LEFT JOIN " + Table.Child + " ON (" + Table.Child + ".id = '" + completedCID + "')");
                qb.setDistinct(true);
                qb.appendWhere(Table.CompletedChecklistItem + ".pk IS NULL AND " + Table.Checklist + ".pk IS NOT NULL AND " + Table.ChecklistItem + ".deleted = 0 AND (("+ Table.ChannelSubscription + ".pk IS NOT NULL AND " + Table.ChannelSubscription + ".deleted = 0))" +
                        " AND ((" + Table.ChecklistItem + ".male = '1' AND " + Table.Child + ".gender = 'MALE') OR (" + Table.ChecklistItem + ".female = '1' AND " + Table.Child + ".gender = 'FEMALE') OR (" + Table.Child + ".gender = 'UNSURE'))");

                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
            case WIPE:
                // don't do anything
                break;
            default:
                // else do a normal query
                try {
                    c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                }catch (Exception ex){
                    EventLog.logException(ex);
                }
                break;
        }
        if (c != null)
            c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public ContentProviderResult[] applyBatch(
            ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = mAppDB.getWritableDatabase();
        db.beginTransaction();
        try {
            final int numOperations = operations.size();
            final ContentProviderResult[] results =
                    new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++) {
                results[i] = operations.get(i).apply(this, results, i);
            }
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = mUriMatcher.match(uri);
        if (uriType < 0 || uriType >= UriItem.values().length)
            throw new IllegalArgumentException("Unknown URI: " + uri);
        UriItem u = UriItem.values()[uriType];
        if (u.name().startsWith("WIPE"))
            throw new IllegalArgumentException("Cannot wipe from query: " + uri);

        // create a writable database
        SQLiteDatabase db = mAppDB.getWritableDatabase();

        // get the table name from the uri item name
        String tn = u.name().replace("_ID", "");

        // insert the values into the table
        long id = db.insert(tn, null, values);

        notifyChange(uri);

        // return the uri of the newly inserted row
        return Uri.parse(URL + tn + "/" + id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = mUriMatcher.match(uri);
        if (uriType < 0 || uriType >= UriItem.values().length)
            throw new IllegalArgumentException("Unknown URI: " + uri);
        UriItem u = UriItem.values()[uriType];
        int count = 0;
        SQLiteDatabase db = mAppDB.getWritableDatabase();
        String tn = u.name().replace("_ID", "");
        switch (u) {
            case Settings_ID:                // fall thru
            case User_ID:                    // fall thru
            case Journal_ID:                    // fall thru
            case Follower_ID:                // fall thru
            case Invite_ID:                    // fall thru
            case Child_ID:                    // fall thru
            case Pet_ID:                    // fall thru
            case Height_ID:                    // fall thru
            case Weight_ID:                    // fall thru
            case Entry_ID:                    // fall thru
            case Comment_ID:                // fall thru
            case Emotion_ID:                    // fall thru
            case EventLog_ID:                // fall thru
            case Channel_ID:                // fall thru
            case Checklist_ID:                // fall thru
            case ChecklistItem_ID:            // fall thru
            case ChannelSubscription_ID:    // fall thru
            case CompletedChecklistItem_ID:    // fall thru
            case Article_ID:                // fall thru
            case Collection_ID:                // fall thru
            case CollectionEntry_ID:                // fall thru
            case Notification_ID:            // fall thru
                // If a single row was delete
                String pk = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection))
                    count = db.delete(tn, "pk" + "=" + pk, null);
                else
                    count = db.delete(tn, "pk" + "=" + pk + " and " + selection, selectionArgs);
                break;
            case Settings:                        // fall thru
            case User:                    // fall thru
            case Journal:                        // fall thru
            case Follower:                    // fall thru
            case Invite:                        // fall thru
            case Child:                        // fall thru
            case Pet:                        // fall thru
            case Height:                        // fall thru
            case Weight:                        // fall thru
            case Entry:                        // fall thru
            case Comment:                    // fall thru
            case Emotion:                        // fall thru
            case EventLog:                    // fall thru
            case Channel:                    // fall thru
            case Checklist:                    // fall thru
            case ChecklistItem:                // fall thru
            case ChannelSubscription:        // fall thru
            case CompletedChecklistItem:        // fall thru
            case Album:                        // fall thru
            case AlbumEntry:                    // fall thru
            case Article:                    // fall thru
            case Collection:                // fall thru
            case CollectionEntry:                // fall thru
            case Notification:                // fall thru
                count = db.delete(u.name(), selection, selectionArgs);
                break;
            case WIPE:
                // delete all the tables
                mAppDB.wipe(mAppDB.getWritableDatabase());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if (count > 0)
            notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = mAppDB.getWritableDatabase();
        int count = 0;
        int uriType = mUriMatcher.match(uri);
        if (uriType < 0 || uriType >= UriItem.values().length)
            throw new IllegalArgumentException("Unknown URI: " + uri);
        UriItem u = UriItem.values()[uriType];
        switch (u) {
            case Settings_ID:                // fall thru
            case User_ID:                    // fall thru
            case Journal_ID:                    // fall thru
            case Follower_ID:                // fall thru
            case Invite_ID:                    // fall thru
            case Child_ID:                    // fall thru
            case Pet_ID:                    // fall thru
            case Height_ID:                    // fall thru
            case Weight_ID:                    // fall thru
            case Entry_ID:                    // fall thru
            case Comment_ID:                // fall thru
            case Emotion_ID:                    // fall thru
            case EventLog_ID:                // fall thru
            case Channel_ID:                // fall thru
            case Checklist_ID:                // fall thru
            case ChecklistItem_ID:            // fall thru
            case ChannelSubscription_ID:    // fall thru
            case CompletedChecklistItem_ID:    // fall thru
            case Article_ID:                // fall thru
            case Collection_ID:                // fall thru
            case CollectionEntry_ID:                // fall thru
            case Notification_ID:                // fall thru
                // If a single row was updated
                String pk = uri.getLastPathSegment();
                String tn = u.name().replace("_ID", "");
                if (TextUtils.isEmpty(selection))
                    count = db.update(tn, values, "pk" + "=" + pk, null);
                else
                    count = db.update(tn, values, "pk" + "=" + pk + " and " + selection, selectionArgs);
                break;
            case Settings:                        // fall thru
            case User:                    // fall thru
            case Journal:                        // fall thru
            case Follower:                    // fall thru
            case Invite:                        // fall thru
            case Child:                        // fall thru
            case Pet:                        // fall thru
            case Height:                        // fall thru
            case Weight:                        // fall thru
            case Entry:                        // fall thru
            case Comment:                    // fall thru
            case Emotion:                        // fall thru
            case EventLog:                    // fall thru
            case Collection:                // fall thru
            case CollectionEntry:                // fall thru
            case Notification:                // fall thru
            case Article:                    // fall thru
            case Channel:                    // fall thru
            case Checklist:                    // fall thru
            case ChecklistItem:                // fall thru
            case CompletedChecklistItem:        // fall thru
            case ChannelSubscription:
                count = db.update(u.name(), values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if (count > 0)
            notifyChange(uri);
        return count;
    }

    private void notifyChange(Uri uri) {
        // Changes coming from the sync adapter don't notify observers.
        if (!TableUriKt.isFromAdapter(uri)) {
            getContext().
                    getContentResolver().
                    notifyChange(uri, null, false);
        }
    }

    public static Uri uri(Uri u) {
        return Uri.parse(URL + u);
    }

    public static Uri uri(UriItem u) {
        return Uri.parse(URL + u.name());
    }

    public static Uri uri(String u) {
        return Uri.parse(URL + u);
    }

    public static Uri uri(Table u) {
        return Uri.parse(URL + u.name());
    }

    public static Uri uri(Class clazz) {
        return Uri.parse(URL + clazz.getSimpleName());
    }

    // get a row URI
    public static Uri uri(UriItem u, long id) {
        return Uri.parse(URL + u.name() + "/" + id);
    }

    // get a row URI for a join
    public static Uri uri(UriItem u, long id, long id2) {
        return Uri.parse(URL + u.name() + "/" + id + "/" + id2);
    }


}
