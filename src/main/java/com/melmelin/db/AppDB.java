/*
 * Keeps the app's models in the local SQLite database. The first getInstance call creates the
 * model-only tables and adds any missing columns. After that, most public methods go through a few
 * private helpers (list, one, read, save, delete, count) that bind the values they get as query
 * arguments. Models are matched on their server id, while the local pk key is never written from a
 * model and identifies entries in the upload queue, where pendingUpload marks rows still to send.
 * Most reads skip soft-deleted rows through the deleted = 0 filter, and isCoOwner and
 * getRecentSources read the current journal and user from Application.
 */
package com.melmelin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melmelin.data.local.AppOpenHelper;
import com.melmelin.data.local.Table;
import com.melmelin.global.Application;
import com.melmelin.models.Article;
import com.melmelin.models.Channel;
import com.melmelin.models.ChannelSubscription;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.Collection;
import com.melmelin.models.CollectionEntry;
import com.melmelin.models.Comment;
import com.melmelin.models.CompletedChecklistItem;
import com.melmelin.models.DateSlot;
import com.melmelin.models.Emotion;
import com.melmelin.models.Entry;
import com.melmelin.models.EventLogItem;
import com.melmelin.models.Follower;
import com.melmelin.models.Height;
import com.melmelin.models.Invite;
import com.melmelin.models.Journal;
import com.melmelin.models.Model;
import com.melmelin.models.Notification;
import com.melmelin.models.Pet;
import com.melmelin.models.Recent;
import com.melmelin.models.RecentType;
import com.melmelin.models.Settings;
import com.melmelin.models.User;
import com.melmelin.models.Weight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The old layer's local store: reads and writes the models in the tables of {@link Table} (the one Data.db,
 * opened by the shared {@link AppOpenHelper}), plus the Pet, Invite and Notification tables, which it makes
 * from their models when they are missing.
 * Rows are matched on the server id; values always go in as parameters.
 */
public class AppDB {

    /**
     * Projection of the content provider's checklist-item joins for the milestone lists; a
     * CursorAdapter needs the _id column.
     */
    public static final String[] JOIN_CHECKLISTITEM_COLUMN_SET_ADAPTER = {
            "ChecklistItem.pk AS _id",
            "ChecklistItem.id AS checklistItemId",
            "ChecklistItem.title AS title",
            "ChecklistItem.measured AS measured",
            "ChecklistItem.perc50 AS perc50",
            "CompletedChecklistItem.day AS day",
            "CompletedChecklistItem.month AS month",
            "CompletedChecklistItem.year AS year",
            "CompletedChecklistItem.timestamp AS timestamp"};

    /**
     * Set by the first getInstance call and kept for the life of the process; later calls ignore
     * their Context.
     */
    private static AppDB sInstance;
    /**
     * The shared helper; db() asks it for the writable database on every use.
     */
    private final AppOpenHelper mHelper;

    /** Tables with no Table constant, made from the model's persistent fields. */
    private static final Class<?>[] MODEL_TABLES = {Pet.class, Invite.class, Notification.class};

    /**
     * Runs once, inside getInstance. It first makes the Pet, Invite and Notification tables from
     * their models; CREATE TABLE IF NOT EXISTS leaves a table that already exists unchanged. Then
     * each Table adds its own columns, and last any CollectionEntry field still without a column
     * is added.
     */
    private AppDB(Context context) {
        mHelper = AppOpenHelper.getInstance(context);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        for (Class<?> clazz : MODEL_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + clazz.getSimpleName() + " (" + Model.getTable(clazz) + ")");
        }
        // Columns the models gained after their Table constant was written.
        for (Table table : Table.values()) table.doAlter(db);
        // Runs after doAlter, so only the columns that step did not add are still missing when the
        // table is compared with the class.
        addMissingColumns(db, Table.CollectionEntry.name(), CollectionEntry.class);
    }

    private static void addMissingColumns(SQLiteDatabase db, String table, Class<?> clazz) {
        // Asks for at most one row, only to get the table's column names from the cursor;
        // Model.getAlter turns the difference between them and the class into ALTER clauses.
        Cursor cursor = db.query(table, null, null, null, null, null, null, "1");
        // The loop sits inside the try, so the first clause that fails also skips every clause
        // after it; the cursor is closed either way.
        try {
            for (String alter : Model.getAlter(clazz, cursor)) db.execSQL("ALTER TABLE " + table + " " + alter);
        } catch (Exception ignored) {
            // a column that cannot be added stays out, as in Table.doAlter
        } finally {
            cursor.close();
        }
    }

    public static synchronized AppDB getInstance(Context context) {
        if (sInstance == null) sInstance = new AppDB(context);
        return sInstance;
    }

    private SQLiteDatabase db() {
        return mHelper.getWritableDatabase();
    }

    // ------------------------------------------------------------------ generic helpers

    private static String table(Class<?> clazz) {
        // Each model uses the table named after its class, except EventLogItem, whose table is
        // Table.EventLog.
        return clazz == EventLogItem.class ? Table.EventLog.name() : clazz.getSimpleName();
    }

    /**
     * Turns values into SQLite argument strings: a Boolean becomes "1" or "0", so true compares
     * equal to 1, and anything else goes through String.valueOf, which turns null into the text
     * "null". Example: args(42L, true) gives {"42", "1"}.
     */
    private static String[] args(Object... values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            out[i] = v instanceof Boolean ? (((Boolean) v) ? "1" : "0") : String.valueOf(v);
        }
        return out;
    }

    /**
     * A null where reads the whole table and a null limit reads every row; each row becomes a new
     * model through read, and the cursor is closed even if reading a row throws.
     */
    private <T extends Model> ArrayList<T> list(Class<T> clazz, String where, String orderBy, String limit, Object... values) {
        ArrayList<T> result = new ArrayList<>();
        Cursor cursor = db().query(table(clazz), null, where, args(values), null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) result.add(read(clazz, cursor));
        } finally {
            cursor.close();
        }
        return result;
    }

    private <T extends Model> T one(Class<T> clazz, String where, Object... values) {
        // Asks for at most one row; when several rows match, no order decides which one comes
        // back.
        ArrayList<T> found = list(clazz, where, null, "1", values);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * clazz needs a no-argument constructor that newInstance can reach; a reflective failure is
     * rethrown as IllegalStateException.
     */
    private static <T extends Model> T read(Class<T> clazz, Cursor cursor) {
        try {
            T model = clazz.newInstance();
            model.readFromCursor(cursor);
            return model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Updates the row with the model's id, or inserts one. */
    private long save(Model model) {
        String table = table(model.getClass());
        ContentValues values = model.getContentValues();
        // pk is the local row key: removing it keeps an update from overwriting it and lets an
        // insert get a fresh one from SQLite.
        values.remove("pk");
        // The update runs only for a non-null, non-zero id, and only counts if it touched a row;
        // otherwise the model is inserted. The result is the id after an update but the new row id
        // after an insert (-1 if the insert fails). Example: stored id 42 is updated and returns
        // 42; id 0 is inserted and returns the new pk.
        if (model.id != null && model.id != 0
                && db().update(table, values, "id = ?", args(model.id)) > 0) {
            return model.id;
        }
        return db().insert(table, null, values);
    }

    private int delete(Class<?> clazz, String where, Object... values) {
        // A null where removes every row of the table; the result is the number of rows removed.
        return db().delete(table(clazz), where, args(values));
    }

    private long count(String sql, Object... values) {
        Cursor cursor = db().rawQuery(sql, args(values));
        try {
            // The first column of the first row, or 0 when the query returns no row.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @SuppressWarnings("unchecked")
    public Model getModel(Class<?> clazz, long id) {
        // The cast is unchecked, so clazz must be a Model subclass for read to build it.
        return one((Class<? extends Model>) clazz, "id = ?", id);
    }

    // ------------------------------------------------------------------ settings

    private Settings setting(String name) {
        return one(Settings.class, "name = ?", name);
    }

    private void putSetting(String name, Long longValue, String textValue) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("longValue", longValue);
        values.put("textValue", textValue);
        // Updating first and inserting only when no row has the name keeps one row per name. Both
        // values are always written, so storing a number clears that name's text and storing text
        // clears its number.
        if (db().update(Table.Settings.name(), values, "name = ?", args(name)) == 0) {
            db().insert(Table.Settings.name(), null, values);
        }
    }

    public boolean getSettingBoolean(String name, boolean defaultValue) {
        Settings s = setting(name);
        // A missing row or a row without a number gives the default; any non-zero number reads as
        // true, for example 5.
        return s == null || s.longValue == null ? defaultValue : s.longValue != 0;
    }

    public void putSettingBoolean(String name, boolean value) {
        putSetting(name, value ? 1L : 0L, null);
    }

    public long getSettingLong(String name, long defaultValue) {
        Settings s = setting(name);
        return s == null || s.longValue == null ? defaultValue : s.longValue;
    }

    public void putSettingLong(String name, long value) {
        putSetting(name, value, null);
    }

    public String getSettingString(String name, String defaultValue) {
        Settings s = setting(name);
        return s == null || s.textValue == null ? defaultValue : s.textValue;
    }

    public void putSettingString(String name, String value) {
        putSetting(name, null, value);
    }

    // ------------------------------------------------------------------ users, journals, followers

    public User getUser(Long id) {
        return getUser(id, true);
    }

    /** With orEmpty, a user not stored yet comes back as an empty User instead of null. */
    public User getUser(Long id, boolean orEmpty) {
        User user = one(User.class, "id = ?", id);
        // With orEmpty set, the result is never null.
        return user == null && orEmpty ? new User() : user;
    }

    public void addUser(User user, boolean replace) {
        // Without replace, a user already stored under the same id is left as it is.
        if (replace || getUser(user.id, false) == null) save(user);
    }

    public void updateUser(User user) {
        save(user);
    }

    /** The journal's children and pets come with it (its rows keep their ids). */
    public Journal getJournal(long id) {
        return one(Journal.class, "id = ?", id);
    }

    public ArrayList<Journal> getJournals() {
        return list(Journal.class, null, "sortOrder, id", null);
    }

    /** Stores the journal, or drops it when the server deleted it; true when it is kept. */
    public boolean addJournal(Journal journal) {
        // A journal the server marks deleted is removed together with its followers and invites
        // and is not stored.
        if (journal.deleted) {
            deleteJournal(journal);
            return false;
        }
        save(journal);
        return true;
    }

    public void deleteJournal(Journal journal) {
        delete(Journal.class, "id = ?", journal.id);
        deleteFollowers(journal.id);
        deleteInvites(journal.id);
    }

    /** True when the current user may manage the current journal (owner or co-owner). */
    public boolean isCoOwner() {
        Journal journal = Application.journal;
        // With no current journal, nobody counts as a co-owner.
        if (journal == null) return false;
        Long me = Application.getUserID(Application.mApplication);
        // The owner passes without a follower row; anyone else needs a stored Follower of this
        // journal with coOwner set.
        if (journal.userId != null && journal.userId.equals(me)) return true;
        Follower follower = getUsersFollowerFromJournal(me, journal.id);
        return follower != null && follower.coOwner;
    }

    public ArrayList<Follower> getFollowers(long journalId) {
        return list(Follower.class, "journalId = ?", "id", null, journalId);
    }

    public Follower getFollower(long journalId, long id) {
        return one(Follower.class, "journalId = ? AND id = ?", journalId, id);
    }

    public Follower getFollowerFromUser(long journalId, long userId) {
        // The same lookup with the arguments swapped: user first, then journal.
        return getUsersFollowerFromJournal(userId, journalId);
    }

    public Follower getUsersFollowerFromJournal(Long userId, Long journalId) {
        return one(Follower.class, "userId = ? AND journalId = ?", userId, journalId);
    }

    public void addFollower(Follower follower) {
        // The embedded user is stored first and replaces any stored copy.
        if (follower.user != null) addUser(follower.user, true);
        save(follower);
    }

    public void deleteFollower(long id) {
        delete(Follower.class, "id = ?", id);
    }

    public void deleteFollowers(long journalId) {
        delete(Follower.class, "journalId = ?", journalId);
    }

    public ArrayList<Invite> getInvites(long journalId) {
        // Soft-deleted invites are left out here, though getInvite still finds them by id.
        return list(Invite.class, "journalId = ? AND deleted = 0", "id", null, journalId);
    }

    public Invite getInvite(long journalId, long id) {
        return one(Invite.class, "journalId = ? AND id = ?", journalId, id);
    }

    public void addInvite(Invite invite) {
        save(invite);
    }

    public void deleteInvite(long id) {
        delete(Invite.class, "id = ?", id);
    }

    public void deleteInvites(long journalId) {
        delete(Invite.class, "journalId = ?", journalId);
    }

    // ------------------------------------------------------------------ children, pets, growth

    public Child getChild(long id) {
        return one(Child.class, "id = ?", id);
    }

    public void addChild(Child child) {
        save(child);
    }

    public void deleteChild(long id) {
        delete(Child.class, "id = ?", id);
    }

    public Pet getPet(long id) {
        return one(Pet.class, "id = ?", id);
    }

    public ArrayList<Pet> getAllPets() {
        return list(Pet.class, "deleted = 0", "id", null);
    }

    public void addPet(Pet pet) {
        save(pet);
    }

    public void deletePet(long id) {
        delete(Pet.class, "id = ?", id);
    }

    public ArrayList<Height> getHeightList(long childId) {
        return list(Height.class, "childId = ?", "year, month, day", null, childId);
    }

    public Height getCurrentHeight(long childId) {
        // Newest by date, one row; heights that share a date have no set order among them.
        ArrayList<Height> last = list(Height.class, "childId = ?", "year DESC, month DESC, day DESC", "1", childId);
        return last.isEmpty() ? null : last.get(0);
    }

    public void addHeight(Height height) {
        save(height);
    }

    public void deleteHeight(long id) {
        delete(Height.class, "id = ?", id);
    }

    public ArrayList<Weight> getWeightsList(long childId) {
        return list(Weight.class, "childId = ?", "year, month, day", null, childId);
    }

    public Weight getCurrentWeight(long childId) {
        // Same rule as getCurrentHeight: the latest date wins, and ties have no set order.
        ArrayList<Weight> last = list(Weight.class, "childId = ?", "year DESC, month DESC, day DESC", "1", childId);
        return last.isEmpty() ? null : last.get(0);
    }

    public void addWeight(Weight weight) {
        save(weight);
    }

    public void deleteWeight(long id) {
        delete(Weight.class, "id = ?", id);
    }

    // ------------------------------------------------------------------ entries

    private static final String LIVE = "deleted = 0";
    /**
     * Newest day first; within a day, a higher sortOrder comes first, then a later timestamp.
     */
    private static final String NEWEST = "year DESC, month DESC, day DESC, sortOrder DESC, timestamp DESC";
    /** Entries tagged with a child or pet keep their ids in a comma list. */
    private static final String TAGGED = "(',' || %s || ',') LIKE ('%%,' || ? || ',%%')";

    public ArrayList<Entry> getEntries(long journalId) {
        return list(Entry.class, "journalId = ? AND " + LIVE, NEWEST, null, journalId);
    }

    public ArrayList<Entry> getEntries(long journalId, int limit) {
        return list(Entry.class, "journalId = ? AND " + LIVE, NEWEST, String.valueOf(limit), journalId);
    }

    public ArrayList<Entry> getPhotoEntries(long journalId, long limit) {
        return list(Entry.class, "journalId = ? AND type = 'PHOTO' AND " + LIVE, NEWEST, String.valueOf(limit), journalId);
    }

    /** The entries of the month that holds the given day. */
    public ArrayList<Entry> getEntryByMonth(java.util.Date day, long journalId) {
        // Calendar months start at 0, so one is added to match the stored month: a day in March
        // gives 2 + 1 = 3. Year and month follow the default time zone.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(day);
        return list(Entry.class, "journalId = ? AND year = ? AND month = ? AND " + LIVE, NEWEST, null,
                journalId, cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1);
    }

    public ArrayList<Entry> getEntriesForDay(long journalId, int year, int month, int day, boolean withDeleted) {
        // withDeleted keeps soft-deleted rows. Within the day, a higher sortOrder comes first,
        // then an earlier timestamp.
        return list(Entry.class, "journalId = ? AND year = ? AND month = ? AND day = ?" + (withDeleted ? "" : " AND " + LIVE),
                "sortOrder DESC, timestamp", null, journalId, year, month, day);
    }

    public Entry getSingleEntry(long id, boolean withComments) {
        return getSingleEntry(id, withComments, true);
    }

    public Entry getSingleEntry(long id, boolean withComments, boolean withEmotions) {
        // Comments and emotions are loaded only for a found entry, live ones only, oldest first; a
        // flag left off leaves that list as the model built it.
        Entry entry = one(Entry.class, "id = ?", id);
        if (entry != null) {
            if (withComments) entry.comments = list(Comment.class, "entryId = ? AND " + LIVE, "timestamp", null, id);
            if (withEmotions) entry.emotions = list(Emotion.class, "entryId = ? AND " + LIVE, "timestamp", null, id);
        }
        return entry;
    }

    /** One row of the entry, or null; the cursor stands on it and the caller closes it. */
    public Cursor getSingleEntryCursor(long id) {
        Cursor cursor = db().query(Table.Entry.name(), null, "id = ?", args(id), null, null, null, "1");
        // The cursor comes back standing on the row and the caller must close it; with no row it
        // is closed here and null is returned.
        if (cursor.moveToFirst()) return cursor;
        cursor.close();
        return null;
    }

    public Cursor getEntryCursor(long journalId) {
        // The caller owns this cursor and must close it.
        return db().query(Table.Entry.name(), null, "journalId = ? AND type = 'PHOTO' AND " + LIVE, args(journalId), null, null, NEWEST);
    }

    /** Reads the row the cursor stands on into entry, with its comments when asked. */
    public void getEntryItem(Cursor cursor, Entry entry, boolean withComments) {
        entry.readFromCursor(cursor);
        if (withComments) entry.comments = list(Comment.class, "entryId = ? AND " + LIVE, "timestamp", null, entry.id);
    }

    public void addEntry(Entry entry) {
        // An entry with a local pk (an uploaded moment from the queue) replaces that row.
        if (entry.pk != null && entry.pk > 0 && db().update(Table.Entry.name(), withoutPk(entry), "pk = ?", args(entry.pk)) > 0) {
            for (Comment comment : entry.comments) save(comment);
            for (Emotion emotion : entry.emotions) save(emotion);
            return;
        }
        save(entry);
        for (Comment comment : entry.comments) save(comment);
        for (Emotion emotion : entry.emotions) save(emotion);
    }

    public void deleteEntry(long id) {
        // The entry's comments and emotions go with it; this removes the rows, unlike the deleted
        // flag the reads filter on.
        delete(Entry.class, "id = ?", id);
        delete(Comment.class, "entryId = ?", id);
        delete(Emotion.class, "entryId = ?", id);
    }

    public void clearDeletedEntries() {
        // Physically removes the rows already marked deleted.
        delete(Entry.class, "deleted = 1");
    }

    public ArrayList<Entry> getEntriesForChild(long childId) {
        // String.format puts the column in for %s and turns each %% into the LIKE wildcard.
        // Wrapping both the list and the id in commas matches whole ids only: children "3,12" with
        // id 12 gives ",3,12," LIKE "%,12,%", a match, while id 1 gives "%,1,%", no match. A null
        // list never matches.
        return list(Entry.class, String.format(TAGGED, "children") + " AND " + LIVE, NEWEST, null, childId);
    }

    public ArrayList<Entry> getEntriesForPet(long petId) {
        return list(Entry.class, String.format(TAGGED, "pets") + " AND " + LIVE, NEWEST, null, petId);
    }

    public Entry getFirstEntryForChild(long childId) {
        ArrayList<Entry> e = getEntriesForChild(childId);
        // The list is newest first, so its last element is the oldest entry; every tagged entry is
        // loaded to find it.
        return e.isEmpty() ? null : e.get(e.size() - 1);
    }

    public Entry getLastEntryForChild(long childId) {
        ArrayList<Entry> e = getEntriesForChild(childId);
        // Index 0 of the newest-first list is the latest entry.
        return e.isEmpty() ? null : e.get(0);
    }

    public Entry getFirstEntryForPet(long petId) {
        ArrayList<Entry> e = getEntriesForPet(petId);
        return e.isEmpty() ? null : e.get(e.size() - 1);
    }

    public Entry getLastEntryForPet(long petId) {
        ArrayList<Entry> e = getEntriesForPet(petId);
        return e.isEmpty() ? null : e.get(0);
    }

    public long countEntriesForChild(long childId) {
        return count("SELECT COUNT(*) FROM Entry WHERE " + String.format(TAGGED, "children") + " AND " + LIVE, childId);
    }

    public long countEntriesForPet(long petId) {
        return count("SELECT COUNT(*) FROM Entry WHERE " + String.format(TAGGED, "pets") + " AND " + LIVE, petId);
    }

    public long countEntriesForUser(long userId) {
        return count("SELECT COUNT(*) FROM Entry WHERE userId = ? AND " + LIVE, userId);
    }

    public long countCommentsForUser(long userId) {
        return count("SELECT COUNT(*) FROM Comment WHERE userId = ? AND " + LIVE, userId);
    }

    public long countLovesForUser(long userId) {
        return count("SELECT COUNT(*) FROM Emotion WHERE userId = ? AND " + LIVE, userId);
    }

    public ArrayList<Entry> getEntriesForChecklistItem(long checklistItemId, long journalId) {
        return list(Entry.class, "checklistItem = ? AND journalId = ? AND " + LIVE, NEWEST, null, checklistItemId, journalId);
    }

    /** Days with entries, newest first; hideText leaves out text-only days. */
    public ArrayList<DateSlot> getDateRangeCountForJournal(long journalId, boolean hideText) {
        ArrayList<DateSlot> slots = new ArrayList<>();
        // DISTINCT leaves one row per day. With hideText a day stays if it has any live entry that
        // is not TEXT: a day with one TEXT and one PHOTO entry stays, and a day with only TEXT
        // entries drops out.
        Cursor cursor = db().rawQuery("SELECT DISTINCT year, month, day FROM Entry WHERE journalId = ? AND " + LIVE
                + (hideText ? " AND type != 'TEXT'" : "") + " ORDER BY year DESC, month DESC, day DESC", args(journalId));
        try {
            while (cursor.moveToNext()) slots.add(new DateSlot(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)));
        } finally {
            cursor.close();
        }
        return slots;
    }

    /** Entries with loves, the most loved first. */
    public ArrayList<Entry> getLovedEntryByJournal(long journalId) {
        return loved("AND e.journalId = ?", journalId);
    }

    public ArrayList<Entry> getAllLovedEntry() {
        return loved("");
    }

    private ArrayList<Entry> loved(String filter, Object... values) {
        ArrayList<Entry> entries = new ArrayList<>();
        // The inner join drops entries with no live emotion, and each remaining entry carries its
        // count as loves. filter is pasted into the SQL as given and must start with AND; its
        // values are bound through args. Example: an entry with 3 loves comes before one with 1,
        // and ties go to the later timestamp.
        Cursor cursor = db().rawQuery("SELECT e.*, COUNT(m.pk) AS loves FROM Entry e JOIN Emotion m ON m.entryId = e.id AND m.deleted = 0"
                + " WHERE e.deleted = 0 " + filter + " GROUP BY e.id ORDER BY loves DESC, e.timestamp DESC", args(values));
        try {
            while (cursor.moveToNext()) entries.add(read(Entry.class, cursor));
        } finally {
            cursor.close();
        }
        return entries;
    }

    // Upload queue: entries waiting for the upload service carry pendingUpload = 1.

    /** The entries waiting to upload, oldest first. */
    public Cursor getUploadQueueCursor() {
        // Takes any non-zero pendingUpload, while getUploadEntry and getUploadEntryCount take only
        // 1; ordering by pk puts the oldest insert first.
        return db().query(Table.Entry.name(), null, "pendingUpload != 0", null, null, null, "pk");
    }

    /** The oldest entry waiting to upload (pendingUpload = 1), or null. */
    public Entry getUploadEntry() {
        ArrayList<Entry> next = list(Entry.class, "pendingUpload = 1", "pk", "1");
        return next.isEmpty() ? null : next.get(0);
    }

    public int getUploadEntryCount() {
        return (int) count("SELECT COUNT(*) FROM Entry WHERE pendingUpload = 1");
    }

    public void addUploadEntry(Entry entry) {
        // The flag is set on the model too, and a new row is always inserted, even for an entry
        // that already has an id.
        entry.pendingUpload = 1;
        db().insert(Table.Entry.name(), null, withoutPk(entry));
    }

    public void remUploadEntry(Entry entry) {
        // Removes the row by pk whatever its pendingUpload value.
        db().delete(Table.Entry.name(), "pk = ?", args(entry.pk));
    }

    public void delUploadEntry(long pk) {
        // Only a row still in the queue (non-zero flag) is removed.
        db().delete(Table.Entry.name(), "pk = ? AND pendingUpload != 0", args(pk));
    }

    public void retryUploadEntry(long pk) {
        ContentValues values = new ContentValues();
        values.put("pendingUpload", 1);
        // Setting the flag back to 1 makes the row one that getUploadEntry can pick again.
        db().update(Table.Entry.name(), values, "pk = ?", args(pk));
    }

    private static ContentValues withoutPk(Model model) {
        ContentValues values = model.getContentValues();
        values.remove("pk");
        return values;
    }

    // ------------------------------------------------------------------ comments, emotions, collections

    public void addComment(Comment comment) {
        save(comment);
    }

    public void deleteComment(long id) {
        delete(Comment.class, "id = ?", id);
    }

    public void addEmotion(Emotion emotion) {
        save(emotion);
    }

    public void deleteEmotion(long id) {
        delete(Emotion.class, "id = ?", id);
    }

    public void deleteEmotions(long entryId) {
        delete(Emotion.class, "entryId = ?", entryId);
    }

    /** A collection's entries come with it (its row keeps their ids). */
    public ArrayList<Collection> getCollectionList(long journalId) {
        return list(Collection.class, "journalId = ? AND " + LIVE, "sortOrder, id", null, journalId);
    }

    public Collection getCollection(long id) {
        return one(Collection.class, "id = ?", id);
    }

    /** With withEntries, the collection's entries are stored too. */
    public void addCollection(Collection collection, boolean withEntries) {
        save(collection);
        if (withEntries) {
            // Each collection entry is stored without its moment; tagEntries must not be null
            // here.
            for (CollectionEntry ce : collection.tagEntries) addCollectionEntry(ce, false);
        }
    }

    /** With withEntry, the moment itself is stored too. */
    public void addCollectionEntry(CollectionEntry ce, boolean withEntry) {
        save(ce);
        if (withEntry && ce.entry != null) addEntry(ce.entry);
    }

    public void deleteCollection(long id) {
        delete(Collection.class, "id = ?", id);
    }

    public void deleteCollectionEntry(long id) {
        delete(CollectionEntry.class, "id = ?", id);
    }

    // ------------------------------------------------------------------ channels, checklists, articles

    public ArrayList<Channel> getChannels() {
        return list(Channel.class, LIVE, "sortOrder, id", null);
    }

    public Channel getChannel(long id) {
        return one(Channel.class, "id = ?", id);
    }

    public void addArticle(Article article) {
        save(article);
    }

    public Checklist getChecklist(long id) {
        return one(Checklist.class, "id = ?", id);
    }

    public ChecklistItem getChecklistItem(long id) {
        return one(ChecklistItem.class, "id = ?", id);
    }

    /** The thumbnail of the item's checklist, or null. */
    public String getChecklistItemChecklistThumb(long checklistItemId) {
        ChecklistItem item = getChecklistItem(checklistItemId);
        // Null when the item, its checklist id or the checklist row is missing.
        Checklist checklist = item == null || item.checklist == null ? null : getChecklist(item.checklist);
        return checklist == null ? null : checklist.thumbnailImageUrl;
    }

    public ChannelSubscription getChannelSubscription(long channelId, long childId) {
        return one(ChannelSubscription.class, "channel = ? AND childId = ? AND " + LIVE, channelId, childId);
    }

    public ArrayList<ChannelSubscription> getChannelSubscriptionsByChild(Child child) {
        return subscriptions("childId = ? AND " + LIVE, child.id);
    }

    public ArrayList<ChannelSubscription> getChannelSubscriptionsByPet(Pet pet) {
        return subscriptions("petId = ? AND " + LIVE, pet.id);
    }

    private ArrayList<ChannelSubscription> subscriptions(String where, Object id) {
        return list(ChannelSubscription.class, where, "sortOrder", null, id);
    }

    public CompletedChecklistItem getCompletedChecklistItem(long id) {
        return one(CompletedChecklistItem.class, "id = ?", id);
    }

    public void addCompletedChecklistItem(CompletedChecklistItem item) {
        save(item);
    }

    public void deleteCompletedChecklistItem(long id) {
        delete(CompletedChecklistItem.class, "id = ?", id);
    }

    public List<CompletedChecklistItem> getAllCompletedCheckListItemsPet(List<Long> checklistItemIds, long petId) {
        List<CompletedChecklistItem> done = new ArrayList<>();
        // All of the pet's live completions are loaded and filtered here; contains uses equals, so
        // a Long id matches another Long of the same value.
        for (CompletedChecklistItem item : list(CompletedChecklistItem.class, "petId = ? AND " + LIVE, null, null, petId)) {
            if (checklistItemIds.contains(item.checklistItemId)) done.add(item);
        }
        return done;
    }

    private ArrayList<ChecklistItem> openItems(Child child, long channelId) {
        ArrayList<ChecklistItem> open = new ArrayList<>();
        for (ChecklistItem item : list(ChecklistItem.class, "channel = ? AND " + LIVE, "sortOrder", null, channelId)) {
            // A male child takes items marked male, a female child takes items marked female, and
            // a child that is neither takes every item.
            boolean forChild = child.isMale() ? item.male : child.isFemale() ? item.female : true;
            // One query per item checks that the child has no live completion of it.
            if (forChild && one(CompletedChecklistItem.class, "checklistItemId = ? AND childId = ? AND " + LIVE, item.id, child.id) == null) {
                open.add(item);
            }
        }
        return open;
    }

    public int getPendingChecklistItems(Child child, long channelId) {
        return openItems(child, channelId).size();
    }

    /** The first item of the checklist the child has not completed yet. */
    public ChecklistItem getUpcomingChecklistItemByChecklist(Child child, Checklist checklist) {
        // A checklist without a channel uses 0. Open items come in sortOrder, so the first one
        // from this checklist is returned, and null is returned when all are done.
        for (ChecklistItem item : openItems(child, checklist.channel == null ? 0 : checklist.channel)) {
            if (checklist.id.equals(item.checklist)) return item;
        }
        return null;
    }

    public long countMilestonesForChild(long childId) {
        return count("SELECT COUNT(*) FROM CompletedChecklistItem WHERE childId = ? AND " + LIVE, childId);
    }

    public long countMilestonesForPet(long petId) {
        return count("SELECT COUNT(*) FROM CompletedChecklistItem WHERE petId = ? AND " + LIVE, petId);
    }

    // ------------------------------------------------------------------ activity, event log

    /** Comments and loves of others on the current journal's entries since the time, newest first. */
    public ArrayList<Recent> getRecentSources(long since) {
        ArrayList<Recent> recents = new ArrayList<>();
        Journal journal = Application.journal;
        // With no current journal the list is empty.
        if (journal == null) return recents;
        Long me = Application.getUserID(Application.mApplication);
        // Takes only other users' live comments newer than since on this journal's entries. Each
        // one brings its entry without comments or emotions, and one whose entry row is gone is
        // skipped; emotions below follow the same steps.
        for (Comment c : list(Comment.class, "userId != ? AND timestamp > ? AND " + LIVE
                + " AND entryId IN (SELECT id FROM Entry WHERE journalId = ?)", null, null, me, since, journal.id)) {
            Entry entry = getSingleEntry(c.entryId, false, false);
            if (entry != null) recents.add(new Recent(RecentType.Comment, entry, c, since));
        }
        for (Emotion m : list(Emotion.class, "userId != ? AND timestamp > ? AND " + LIVE
                + " AND entryId IN (SELECT id FROM Entry WHERE journalId = ?)", null, null, me, since, journal.id)) {
            Entry entry = getSingleEntry(m.entryId, false, false);
            if (entry != null) recents.add(new Recent(RecentType.Emotion, entry, m, since));
        }
        // The final order comes from Recent's compareTo.
        Collections.sort(recents);
        return recents;
    }

    public long getRecentSourcesCount(ArrayList<Recent> recents) {
        long unseen = 0;
        if (recents != null) {
            // A null or false viewed flag counts as unseen, and a null list gives 0.
            for (Recent recent : recents) if (!Boolean.TRUE.equals(recent.mHasBeenViewed)) unseen++;
        }
        return unseen;
    }

    public void deleteAllNotifications() {
        // A null where empties the whole table.
        delete(Notification.class, null);
    }

    public void addEventLogItem(EventLogItem item) {
        db().insert(Table.EventLog.name(), null, withoutPk(item));
    }

    /** The user's events, newest first; level is a pattern the level must match ("[\\w]" = all). */
    public List<EventLogItem> getEventList(long userId, String level, int offset, int limit) {
        List<EventLogItem> events = new ArrayList<>();
        // Every event of the user is loaded, filtered with String.matches and then paged in
        // memory. The whole level must match the pattern, and a null level is skipped.
        for (EventLogItem item : list(EventLogItem.class, "userId = ?", "timestamp DESC", null, userId)) {
            if (item.level != null && item.level.matches(level)) events.add(item);
        }
        // Example: 25 matches with offset 20 and limit 10 give items 20 to 24, and offset 30 gives
        // an empty list. subList returns a view over the local list.
        return events.subList(Math.min(offset, events.size()), Math.min(offset + limit, events.size()));
    }

    /** Empties every table, as after a log out. */
    public void clearAll() {
        SQLiteDatabase db = db();
        mHelper.wipe(db);
        // After the helper's wipe, the three model-only tables are emptied here; the tables
        // themselves remain.
        for (Class<?> clazz : MODEL_TABLES) db.delete(clazz.getSimpleName(), null, null);
    }
}
