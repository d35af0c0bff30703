/*
 * Describes the app's SQLite schema as one enum constant per table, each pairing a model class
 * with alternating column names and SQL types. Each constant's constructor turns its pairs into a
 * CREATE TABLE IF NOT EXISTS statement and an ordered list of column names, both kept on the
 * constant, and getCreate hands the statement out. The constant's name() is the table name in the
 * CREATE statement, the ALTER statements and R, so renaming a constant points all of them at a
 * different table. doAlter opens a cursor on the live table and runs the ALTER clauses that
 * Model.getAlter derives from the model class and that cursor, so the table must already exist
 * before doAlter is called.
 */
package com.melmelin.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melmelin.models.Article;
import com.melmelin.models.Channel;
import com.melmelin.models.ChannelSubscription;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.Collection;
import com.melmelin.models.Comment;
import com.melmelin.models.CompletedChecklistItem;
import com.melmelin.models.Emotion;
import com.melmelin.models.Entry;
import com.melmelin.models.EventLogItem;
import com.melmelin.models.Follower;
import com.melmelin.models.Height;
import com.melmelin.models.Journal;
import com.melmelin.models.Model;
import com.melmelin.models.Settings;
import com.melmelin.models.User;
import com.melmelin.models.Weight;

import java.util.ArrayList;

/**
 * Every constant starts with a pk INTEGER PRIMARY KEY AUTOINCREMENT column, so SQLite assigns the
 * local row key, while the separate id column, where one exists, is a plain INTEGER with no
 * uniqueness constraint in this schema.
 */
public enum Table {

    /**
     * Settings has no id column, only pk, and stores both a longValue and a textValue next to each
     * NOCASE name.
     */
    Settings(Settings.class,
              "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
              "name", "TEXT COLLATE NOCASE",
              "longValue", "INTEGER",
              "textValue","TEXT"),

    /**
     * COLLATE NOCASE makes SQLite compare and sort these name and email columns without regard to
     * ASCII letter case, so an equality test on username or emailAddress also matches differently
     * cased input.
     */
    User(User.class,
             "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
             "id", "INTEGER",
             "username", "TEXT COLLATE NOCASE",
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
             "externalProviderRef", "TEXT",
             "externalProvider", "TEXT",
             "campaign", "TEXT",
             "timestamp", "INTEGER",
             "lastUpdatedTimestamp", "INTEGER",
             "clientLastUpdatedTimestamp", "INTEGER",
             "deleted","INTEGER"),

      Journal(Journal.class,
             "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
             "id", "INTEGER",
             "userId", "INTEGER",
             "title", "TEXT COLLATE NOCASE",
             "children", "TEXT",
             "disableComments", "INTEGER",
             "disableDownloads", "INTEGER",
             "since", "INTEGER",
             "timestamp", "INTEGER",
             "lastUpdatedTimestamp", "INTEGER",
             "clientLastUpdatedTimestamp", "INTEGER",
             "ownerID", "INTEGER",
             "scopeMap", "TEXT",
             "sortOrder", "INTEGER"),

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
     * Height and Weight declare identical column lists, so keeping the two tables alike means
     * editing both constants.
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
     * The widest table; like Height, Weight and CompletedChecklistItem, it stores a date as
     * separate year, month and day INTEGER columns rather than one value.
     */
    Entry(Entry.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "clientRef", "TEXT",
            "journalId", "INTEGER",
            "userId", "INTEGER",
            "children", "TEXT",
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
            "deleted", "INTEGER",
            "pendingUpload", "INTEGER",
            "ownerID", "INTEGER",
            "checklistItem", "INTEGER",
            "ffmpegOptions", "TEXT",
            "viewedInActivityFeed", "INTEGER"
    ),

    /**
     * Comment and Emotion point at an entry through entryId and, like Entry, carry a
     * viewedInActivityFeed column.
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
            "viewedInActivityFeed", "INTEGER"
    ),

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
            "viewedInActivityFeed", "INTEGER"
    ),

    /**
     * Like Settings, EventLog has no id column, only the local pk, and its model class is
     * EventLogItem rather than a class named after the constant.
     */
    EventLog(EventLogItem.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "userId", "INTEGER",
            "level", "TEXT",
            "source", "TEXT",
            "description", "TEXT",
            "timestamp", "INTEGER"
    ),

    Channel(Channel.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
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
            "themeColorString", "TEXT"
    ),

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
            "channel", "INTEGER"
    ),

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
            "channel", "INTEGER"
    ),

    /**
     * Like the other channel and checklist tables, it has no clientLastUpdatedTimestamp column,
     * unlike User, Journal, Follower, Child, Entry, Comment and Emotion.
     */
    CompletedChecklistItem(CompletedChecklistItem.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "userId", "INTEGER",
            "childId", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "year", "INTEGER",
            "month", "INTEGER",
            "day", "INTEGER",
            "deleted", "INTEGER",
            "checklistItemId", "INTEGER",
            "channel", "INTEGER"
    ),

    /**
     * Article keeps a serverId column in addition to id.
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
            "checklistItems", "TEXT"
    ),

    /**
     * The only table with a lastViewedTimestamp column.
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
            "userId", "INTEGER",
            "channel", "INTEGER"
    ),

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
            "tagEntries", "TEXT"
    ),

    /**
     * Shares Collection.class as its model, so doAlter hands Model.getAlter the Collection class
     * together with a cursor over this table's own columns.
     */
    CollectionEntry(Collection.class,
            "pk", "INTEGER PRIMARY KEY AUTOINCREMENT",
            "id", "INTEGER",
            "sortOrder", "INTEGER",
            "timestamp", "INTEGER",
            "lastUpdatedTimestamp", "INTEGER",
            "pinnedTimestamp", "INTEGER",
            "deleted", "INTEGER",
            "entryId", "INTEGER"
    );


    /**
     * Model class passed to Model.getAlter by doAlter.
     */
    Class mClass;
    /**
     * Column names in declaration order, filled by the constructor; for every constant here the
     * first entry is pk.
     */
    ArrayList<String> mRows;
    /**
     * Complete CREATE statement, built once when the enum class is initialised.
     */
    String mCreate;

    // Rows are given as alternating column name / column type pairs.
    Table(Class clazz, String... row) {
        mClass = clazz;
        // Capacity is half the argument count because each column takes two strings.
        mRows = new ArrayList<>(row.length/2);
        // name() is the constant's declared identifier, so the table is called exactly that, for
        // example EventLog.
        mCreate = "CREATE TABLE IF NOT EXISTS " + name() + " (";
        // Steps by two; an odd argument count would make row[i+1] throw
        // ArrayIndexOutOfBoundsException during enum initialisation, which makes every later use
        // of Table fail.
        for (int i = 0; i < row.length; i+=2) {
            mCreate += row[i] + " " + row[i+1];
            // The separator is added only when another pair follows, so the list has no trailing
            // comma.
            if (i+2 < row.length) mCreate += ", ";
            mRows.add(row[i]);
        }
        // For EventLog the result is "CREATE TABLE IF NOT EXISTS EventLog (pk INTEGER PRIMARY KEY
        // AUTOINCREMENT, userId INTEGER, level TEXT, source TEXT, description TEXT, timestamp
        // INTEGER);".
        mCreate += ");";
    }

    /**
     * IF NOT EXISTS makes the statement do nothing on an existing table, so columns added to a
     * constant later reach older databases only through doAlter.
     */
    String getCreate() {
        return mCreate;
    }

    // Applies the ALTER statements the model class reports for the current table layout; failures are ignored.
    public void doAlter(SQLiteDatabase db) {
        // Null columns and selection select every column of every row; doAlter itself never moves
        // this cursor and only passes it on. If the table does not exist yet, the query throws
        // here, before any try, and the exception reaches the caller.
        Cursor check = db.query(Table.this.name(), null,
                null, null, null, null, null);

        try {
            // An exception from Model.getAlter lands in the outer catch, which skips all ALTERs
            // but still reaches check.close().
            ArrayList<String> alters = Model.getAlter(mClass, check);
            for (String alter : alters) {
                // Each statement has its own try, so one failing ALTER, such as adding a column
                // that already exists, does not stop the remaining ones.
                try {
                    // A clause such as "ADD COLUMN x TEXT" becomes "ALTER TABLE Entry ADD COLUMN x
                    // TEXT" for the Entry constant.
                    db.execSQL(String.format("ALTER TABLE %s %s", Table.this.name(), alter));
                } catch (Exception add) { }
            }
        }
        catch (Exception ex) { }
        // Reached both after normal completion and after a caught exception, so the cursor is
        // released in either case.
        check.close();
    }

    public String R(String field) {
        // Joins the table name and the field with no separator: Entry.R("Id") returns "EntryId".
        return name() + field;
    }
}
