/*
 * Each constant defines one table of the local store: its model class and its columns as name/type
 * pairs. The constructor joins the pairs into a CREATE TABLE IF NOT EXISTS statement, which
 * getCreate returns, and keeps the first half of each pair. doOptimise indexes the server id where
 * no key already covers it. doAlter adds columns that the model class has and the table lacks; it
 * opens a cursor on the table before its try block, so the table must already exist, and a missing
 * table makes it throw.
 */
package com.melmelin.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melmelin.model.Album;
import com.melmelin.model.AlbumEntry;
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
import com.melmelin.models.Settings;
import com.melmelin.models.User;
import com.melmelin.models.Weight;

import java.util.ArrayList;

/**
 * The tables of Data.db as {@link AppOpenHelper} (version 41) creates them; each constant's name()
 * is the SQL table name and the content provider's path. The columns are those of the helper's
 * column constants. Album, AlbumEntry and Pet keep the form their migrations give them (the server
 * id is the key, a second row with the same id replaces the first).
 */
public enum Table {

    /**
     * Because name is NOCASE, an = comparison on it ignores letter case, so names that differ only
     * in case match the same row.
     */
    Settings(Settings.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "name", "TEXT COLLATE NOCASE",
            "longValue", "INTEGER",
            "textValue", "TEXT"),

    /**
     * A NOT NULL column can be added by SQLite's ALTER TABLE ADD COLUMN only if it has a non-null
     * default, so the defaults here also let these columns be added to a table that already holds
     * rows; rows that never set the two flags read as 0.
     */
    User(User.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "username", "TEXT COLLATE NOCASE",
            "publicUsername", "TEXT NOT NULL DEFAULT ''",
            "firstName", "TEXT COLLATE NOCASE",
            "lastName", "TEXT COLLATE NOCASE",
            "fullName", "TEXT COLLATE NOCASE",
            "emailAddress", "TEXT COLLATE NOCASE",
            "dateStyle", "TEXT",
            "measurementSystem", "TEXT",
            "emailFrequencyOnNewComment", "TEXT",
            "emailFrequencyOnNewEmotion", "TEXT",
            "emailWeeklySummary", "INTEGER",
            "avatarOriginal", "TEXT",
            "avatarSmall", "TEXT",
            "avatarMedium", "TEXT",
            "avatarLarge", "TEXT",
            "referralCode", "TEXT",
            "referralUrl", "TEXT",
            "externalProviderRef", "TEXT",
            "externalProvider", "TEXT",
            "campaign", "TEXT",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "hasMemoriesAccess", "INTEGER NOT NULL DEFAULT 0",
            "isSubscribedUser", "INTEGER NOT NULL DEFAULT 0"),

    /**
     * children and pets each hold a journal's related ids in one TEXT value per row, not in a join
     * table, so they cannot be joined or indexed in SQL.
     */
    Journal(Journal.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "userId", "INTEGER",
            "title", "TEXT COLLATE NOCASE",
            "children", "TEXT",
            "pets", "TEXT",
            "disableComments", "INTEGER",
            "disableDownloads", "INTEGER",
            "shouldShowAds", "INTEGER",
            "since", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER",
            "ownerID", "INTEGER",
            "coOwner", "INTEGER",
            "scopeMap", "TEXT",
            "sortOrder", "INTEGER",
            "classification", "TEXT NOT NULL DEFAULT ''",
            "latestSubscriptionExpiryDate", "INTEGER",
            "premiumSubscriptionAutoRenewal", "INTEGER"),

    /**
     * The permission columns are INTEGER flags, and queries such as RxAppDB's test them with = 1,
     * so only the value 1 grants a permission.
     */
    Follower(Follower.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "journalId", "INTEGER",
            "userId", "INTEGER",
            "relationship", "TEXT",
            "emailFrequencyOnNewEvent", "TEXT",
            "coOwner", "INTEGER",
            "viewEntries", "INTEGER",
            "addEntries", "INTEGER",
            "viewMilestones", "INTEGER",
            "editMilestones", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER"),

    /**
     * An invite has the same permission flags as a follower plus the invitee's names. It has no
     * unique constraint, so nothing here stops two rows for the same journal and user.
     */
    Invite(Invite.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "journalId", "INTEGER",
            "userId", "INTEGER",
            "firstName", "TEXT COLLATE NOCASE",
            "lastName", "TEXT COLLATE NOCASE",
            "relationship", "TEXT",
            "emailFrequencyOnNewEvent", "TEXT",
            "coOwner", "INTEGER",
            "viewEntries", "INTEGER",
            "addEntries", "INTEGER",
            "viewMilestones", "INTEGER",
            "editMilestones", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER"),

    /**
     * Most tables, this one included, key rows by a local autoincrement pk and keep the server id
     * in an ordinary id column, so two rows can share an id unless the writer prevents it.
     */
    Child(Child.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "firstName", "TEXT COLLATE NOCASE",
            "lastName", "TEXT COLLATE NOCASE",
            "fullName", "TEXT COLLATE NOCASE",
            "gender", "TEXT",
            "dob", "TEXT",
            "bio", "TEXT COLLATE NOCASE",
            "deleted", "INTEGER",
            "avatarOriginal", "TEXT",
            "avatarSmall", "TEXT",
            "avatarMedium", "TEXT",
            "avatarLarge", "TEXT",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER",
            "user", "INTEGER"),

    /**
     * This table is keyed by the server id itself. The last pair becomes the table constraint
     * "UNIQUE (id) ON CONFLICT REPLACE", so inserting an id that is already present deletes the
     * old row and stores the new one.
     */
    Pet(Pet.class,
            "id", "INTEGER PRIMARY KEY",
            "name", "TEXT COLLATE NOCASE",
            "species", "TEXT",
            "sex", "TEXT",
            "dob", "TEXT",
            "adopt", "TEXT",
            "breed", "TEXT COLLATE NOCASE",
            "deleted", "INTEGER",
            "avatarOriginal", "TEXT",
            "size", "TEXT",
            "avatarSmall", "TEXT",
            "avatarMedium", "TEXT",
            "avatarLarge", "TEXT",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER",
            "UNIQUE (id)", "ON CONFLICT REPLACE"),

    /**
     * Height and Weight share one layout; value is REAL, and measurementSystem is stored beside it
     * on each row.
     */
    Height(Height.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "childId", "INTEGER",
            "slot", "INTEGER",
            "year", "INTEGER",
            "month", "INTEGER",
            "day", "INTEGER",
            "value", "REAL",
            "measurementSystem", "TEXT",
            "timestamp", "INTEGER"),

    Weight(Weight.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "childId", "INTEGER",
            "slot", "INTEGER",
            "year", "INTEGER",
            "month", "INTEGER",
            "day", "INTEGER",
            "value", "REAL",
            "measurementSystem", "TEXT",
            "timestamp", "INTEGER"),

    /**
     * Rows are flagged deleted rather than removed, so readers must filter on deleted = 0, as the
     * RxAppDB queries do. Dates are three INTEGER columns, so newest-first order sorts by year,
     * then month, then day, then timestamp.
     */
    Entry(Entry.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "clientRef", "TEXT",
            "journalId", "INTEGER",
            "userId", "INTEGER",
            "children", "TEXT",
            "pets", "TEXT",
            "uuid", "TEXT",
            "caption", "TEXT COLLATE NOCASE",
            "type", "TEXT",
            "attachmentType", "TEXT",
            "year", "INTEGER",
            "month", "INTEGER",
            "day", "INTEGER",
            "latitude", "REAL",
            "longitude", "REAL",
            "locality", "TEXT",
            "region", "TEXT",
            "country", "TEXT",
            "measurementSystem", "TEXT",
            "headCircumference", "REAL",
            "height", "REAL",
            "weight", "REAL",
            "orientation", "TEXT",
            "sourceFile", "TEXT",
            "blobOriginal", "TEXT",
            "blobOriginal2", "TEXT",
            "blobThumbnail", "TEXT",
            "blobSmall", "TEXT",
            "blobSmall2", "TEXT",
            "blobMedium", "TEXT",
            "blobLarge", "TEXT",
            "blobAttachment", "TEXT",
            "blobAttachmentMp4", "TEXT",
            "blobAttachmentWebM", "TEXT",
            "blobAttachmentEncoded", "INTEGER",
            "mediaId", "REAL",
            "facebookAccessToken", "TEXT",
            "sortOrder", "INTEGER",
            "pinnedTimestamp", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER",
            "commentLastUpdatedTimestamp", "INTEGER",
            "emotionLastUpdatedTimestamp", "INTEGER",
            "errored", "INTEGER",
            "errorMessage", "TEXT",
            "privateMode", "INTEGER",
            "deleted", "INTEGER",
            "pendingUpload", "INTEGER",
            "ownerID", "INTEGER",
            "checklistItem", "INTEGER",
            "ffmpegOptions", "TEXT",
            "viewedInActivityFeed", "INTEGER"),

    /**
     * entryId is not declared as a foreign key, so deleting an Entry row leaves its comments in
     * place; the same holds for Emotion.
     */
    Comment(Comment.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "entryId", "INTEGER",
            "userId", "INTEGER",
            "name", "TEXT COLLATE NOCASE",
            "details", "TEXT COLLATE NOCASE",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "ownerID", "INTEGER",
            "avatar", "TEXT",
            "viewedInActivityFeed", "INTEGER"),

    Emotion(Emotion.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "entryId", "INTEGER",
            "userId", "INTEGER",
            "type", "TEXT",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "clientLastUpdatedTimestamp", "INTEGER",
            "ownerID", "INTEGER",
            "deleted", "INTEGER",
            "viewedInActivityFeed", "INTEGER"),

    /**
     * The table name comes from the constant, not from the model class, so this table is EventLog
     * while its rows map to EventLogItem. It has no id column, so doOptimise adds no index.
     */
    EventLog(EventLogItem.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "userId", "INTEGER",
            "level", "TEXT",
            "source", "TEXT",
            "description", "TEXT",
            "timestamp", "INTEGER"),

    /**
     * SQLite matches column names without regard to case, so URL is also reached as url.
     */
    Channel(Channel.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "URL", "TEXT",
            "title", "TEXT",
            "sortOrder", "INTEGER",
            "timestamp", "INTEGER",
            "latitude", "REAL",
            "longitude", "REAL",
            "lastUpdatedTimestamp", "INTEGER",
            "featureImageUrl", "TEXT",
            "thumbnailImageUrl", "TEXT",
            "deleted", "INTEGER",
            "sponsor", "TEXT",
            "mandatory", "INTEGER",
            "defaulted", "INTEGER",
            "checklists", "TEXT",
            "distance", "REAL",
            "female", "INTEGER",
            "male", "INTEGER",
            "monthEnd", "INTEGER",
            "monthStart", "INTEGER",
            "textDescription", "TEXT",
            "themeColorString", "TEXT"),

    /**
     * checklistItems is a TEXT column, so the items linked to a checklist are not related to
     * ChecklistItem rows through SQL.
     */
    Checklist(Checklist.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "title", "TEXT",
            "description", "TEXT",
            "sortOrder", "INTEGER",
            "deleted", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "featureImageUrl", "TEXT",
            "thumbnailImageUrl", "TEXT",
            "disclaimerText", "TEXT",
            "showDateRange", "INTEGER",
            "checklistItems", "TEXT",
            "channel", "INTEGER"),

    ChecklistItem(ChecklistItem.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "title", "TEXT",
            "description", "TEXT",
            "thumbnailImageUrl", "TEXT",
            "featureImageUrl", "TEXT",
            "male", "INTEGER",
            "female", "INTEGER",
            "sortOrder", "INTEGER",
            "deleted", "INTEGER",
            "measured", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "melmelinChallengeText", "TEXT",
            "melmelinChallengeRating", "INTEGER",
            "perc03", "INTEGER",
            "perc10", "INTEGER",
            "perc50", "INTEGER",
            "perc90", "INTEGER",
            "perc97", "INTEGER",
            "checklist", "INTEGER",
            "channel", "INTEGER"),

    /**
     * A subscription carries both childId and petId columns; the schema does not require either
     * one to be set.
     */
    ChannelSubscription(ChannelSubscription.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "sortOrder", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "lastViewedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "childId", "INTEGER",
            "petId", "INTEGER",
            "userId", "INTEGER",
            "channel", "INTEGER"),

    CompletedChecklistItem(CompletedChecklistItem.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "userId", "INTEGER",
            "childId", "INTEGER",
            "petId", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "year", "INTEGER",
            "month", "INTEGER",
            "day", "INTEGER",
            "deleted", "INTEGER",
            "checklistItemId", "INTEGER",
            "channel", "INTEGER"),

    /**
     * Article has both id and serverId, and doOptimise indexes only id, so lookups by serverId
     * scan the table.
     */
    Article(Article.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "title", "TEXT",
            "content", "TEXT",
            "contentUrl", "TEXT",
            "featureImageUrl", "TEXT",
            "distance", "INTEGER",
            "female", "INTEGER",
            "male", "INTEGER",
            "isTemplated", "INTEGER",
            "latitude", "REAL",
            "longitude", "REAL",
            "mobileUrl", "TEXT",
            "monthEnd", "INTEGER",
            "monthStart", "INTEGER",
            "deleted", "INTEGER",
            "serverId", "INTEGER",
            "thumbnailImageUrl", "TEXT",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "channels", "TEXT",
            "checklistItems", "TEXT"),

    /**
     * Keyed by id with REPLACE on conflict, like Pet. mRows therefore also holds "UNIQUE (id)",
     * because the constructor treats each constraint as a name/type pair.
     */
    Album(Album.class,
            "id", "INTEGER PRIMARY KEY",
            "userId", "INTEGER",
            "journalId", "INTEGER",
            "name", "TEXT",
            "path", "TEXT",
            "shareUrl", "TEXT",
            "description", "TEXT",
            "sortOrder", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "isPublic", "INTEGER",
            "UNIQUE (id)", "ON CONFLICT REPLACE"),

    AlbumEntry(AlbumEntry.class,
            "id", "INTEGER PRIMARY KEY",
            "sortOrder", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "pinnedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "entryId", "INTEGER",
            "albumId", "INTEGER",
            "UNIQUE (id)", "ON CONFLICT REPLACE",
            "FOREIGN KEY (albumId)", "REFERENCES Album(id) ON DELETE CASCADE"),

    /**
     * Collection has Album's columns plus tagEntries, but it uses a pk key with no REPLACE, so
     * rows with the same id can coexist; doOptimise gives it an id index.
     */
    Collection(Collection.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "userId", "INTEGER",
            "journalId", "INTEGER",
            "name", "TEXT",
            "path", "TEXT",
            "shareUrl", "TEXT",
            "description", "TEXT",
            "sortOrder", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "isPublic", "INTEGER",
            "tagEntries", "TEXT"),

    /**
     * albumId here has no foreign key, so deleting a collection does not remove its entries in
     * SQL.
     */
    CollectionEntry(CollectionEntry.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "albumId", "INTEGER",
            "sortOrder", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "pinnedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "entryId", "INTEGER"),

    /**
     * The last constant ends the list with a semicolon; a new table added after it must move that
     * semicolon.
     */
    Notification(Notification.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "text", "TEXT",
            "entryId", "INTEGER",
            "commentId", "INTEGER",
            "emotionId", "INTEGER",
            "journalId", "INTEGER");

    /**
     * The model class whose persistent fields doAlter adds as columns when the table lacks them.
     */
    Class mClass;
    /**
     * The first half of every pair, in declaration order, which includes constraint halves such as
     * "UNIQUE (id)". doOptimise checks it for an exact "id" element.
     */
    ArrayList<String> mRows;
    /**
     * Because the statement uses IF NOT EXISTS, running it on an existing table does nothing and
     * never adds columns; doAlter covers columns that are added later.
     */
    String mCreate;

    // Rows are given as alternating column name / column type pairs; a table constraint is given
    // the same way, as its two halves.
    Table(Class clazz, String... row) {
        // The varargs must have even length; an odd count makes row[i + 1] throw
        // ArrayIndexOutOfBoundsException when the enum class initialises.
        mClass = clazz;
        // Half the varargs, since each pair yields one entry.
        mRows = new ArrayList<>(row.length / 2);
        mCreate = "CREATE TABLE IF NOT EXISTS " + name() + " (";
        for (int i = 0; i < row.length; i += 2) {
            mCreate += row[i] + " " + row[i + 1];
            // The separator is added only when another pair follows, so there is no trailing
            // comma. For example, Settings builds "CREATE TABLE IF NOT EXISTS Settings (pk INTEGER
            // PRIMARY KEY AUTOINCREMENT, name TEXT COLLATE NOCASE, longValue INTEGER, textValue
            // TEXT);".
            if (i + 2 < row.length) mCreate += ", ";
            // The column name is recorded only after its definition is appended, so mRows and the
            // statement list the pairs in the same order.
            mRows.add(row[i]);
        }
        mCreate += ");";
    }

    /**
     * The statement is built once, when the enum initialises, and each call returns that same
     * string.
     */
    String getCreate() {
        return mCreate;
    }

    /**
     * Indexes the server id, which every lookup and sync step matches rows on; a table keyed by
     * its id, or without one, needs none.
     */
    void doOptimise(SQLiteDatabase db) {
        // For User, mRows holds "id" and the statement has "id INTEGER, ", not "id INTEGER PRIMARY
        // KEY", so User gets an index. For Pet and Album the primary key already is the id, so no
        // index is made. EventLog lacks an exact "id" entry, so it gets none either.
        if (mRows.contains("id") && !mCreate.contains("id INTEGER PRIMARY KEY")) {
            // The index is named after the table, as in Entry_id; IF NOT EXISTS makes repeat calls
            // harmless.
            db.execSQL("CREATE INDEX IF NOT EXISTS " + name() + "_id ON " + name() + " (id);");
        }
    }

    // Adds the columns the model class has and the table lacks; failures are ignored.
    public void doAlter(SQLiteDatabase db) {
        // The query with no projection or filter exposes every current column. It runs before the
        // try, so a missing table throws to the caller, and the cursor goes to Model.getAlter
        // together with the model class.
        Cursor check = db.query(name(), null, null, null, null, null, null);
        try {
            // Each element is the text that follows "ALTER TABLE <table> ", run as its own
            // statement.
            ArrayList<String> alters = Model.getAlter(mClass, check);
            for (String alter : alters) {
                try {
                    // Each clause runs on its own, so one failing clause is skipped and the
                    // remaining clauses still run.
                    db.execSQL(String.format("ALTER TABLE %s %s", name(), alter));
                } catch (Exception add) { }
            }
        } catch (Exception ex) { }
        // The close comes after both catches, so it runs whether or not the alters succeed.
        check.close();
    }

    /**
     * Joins the table name and the field with no separator, e.g. User.R("id") gives "Userid".
     */
    public String R(String field) {
        return name() + field;
    }
}
