/*
 * A stored user account. The @Persistent annotations mark every stored field: appDb adds column
 * definitions such as case-insensitive collation, and jsonMap gives a nested path in the server's
 * JSON. The methods also answer questions about journals: is the user the owner, a co-owner, or
 * someone with full access? Co-ownership is looked up in the app database.
 */
package com.melmelin.models;

import com.melmelin.global.Application;

public class User extends Model {
    @Persistent(pk = true, appDb = "PRIMARY KEY AUTOINCREMENT")
    public Long pk = 0l;

    /**
     * NOCASE collation makes SQLite compare this column without regard to ASCII case, so a lookup
     * matches whatever the letter case.
     */
    @Persistent(appDb = "COLLATE NOCASE")
    public String username = "";

    @Persistent(appDb = "COLLATE NOCASE")
    public String publicUsername = "";

    @Persistent(appDb = "COLLATE NOCASE")
    public String firstName = "";

    @Persistent(appDb = "COLLATE NOCASE")
    public String lastName = "";

    @Persistent(appDb = "COLLATE NOCASE")
    public String fullName = "";

    @Persistent(appDb = "COLLATE NOCASE")
    public String emailAddress = "";

    /**
     * The jsonMap value is a comma-separated path: the value comes from the "name" key inside the
     * "dateStyle" object.
     */
    @Persistent(jsonMap = "dateStyle,name")
    public String dateStyle = "";

    @Persistent(jsonMap = "measurementSystem,name")
    public String measurementSystem = "";

    @Persistent(jsonMap = "emailFrequencyOnNewComment,name")
    public String emailFrequencyOnNewComment = "";

    @Persistent(jsonMap = "emailFrequencyOnNewEmotion,name")
    public String emailFrequencyOnNewEmotion = "";

    @Persistent
    public boolean emailWeeklySummary = true;

    /**
     * The four avatar sizes come from the keys o, s, m and l of one "avatars" object.
     */
    @Persistent(jsonMap = "avatars,o")
    public String avatarOriginal = "";

    @Persistent(jsonMap = "avatars,s")
    public String avatarSmall = "";

    @Persistent(jsonMap = "avatars,m")
    public String avatarMedium = "";

    @Persistent(jsonMap = "avatars,l")
    public String avatarLarge = "";

    @Persistent
    public String referralCode = "";

    @Persistent
    public String referralUrl = "";

    @Persistent
    public String externalProviderRef = "";

    @Persistent
    public String externalProvider = "";

    @Persistent
    public String campaign = "";

    @Persistent
    public long timestamp = 0l;

    @Persistent
    public long lastUpdatedTimestamp = 0l;

    @Persistent
    public long clientLastUpdatedTimestamp = 0l;

    @Persistent
    public boolean deleted = false;

    @Persistent
    private boolean hasMemoriesAccess = false;

    @Persistent
    private boolean isSubscribedUser = false;


    /**
     * Elapsed milliseconds since timestamp, divided by 86400000 (one day), rounded down; an
     * account created 2.5 days ago gives 2.
     */
    public long getMembershipDays() {
        return (System.currentTimeMillis() - this.timestamp) / 86400000;
    }

    public boolean isOwnerOf(final Journal journal) {
        boolean ret;
        // Compares the journal's owner id with this user's id; a null owner id on the journal
        // throws NullPointerException.
        ret = journal.userId.compareTo(this.id) == 0;
        return ret;
    }

    /**
     * A null journal gives false. The owner gets true without a database query, and anyone else is
     * checked for co-ownership.
     */
    public boolean hasFullAccessTo(final Journal journal) {
        boolean ret = false;

        if (journal == null)
            return ret;

        if (journal.userId.equals(id))
            ret = true;
        else
            ret = isCoOwnerOf(journal);

        return ret;
    }

    public boolean isCoOwnerOf(final Journal journal) {
        // Looks up this user's follower record for the journal; a missing record, or one without
        // the coOwner flag, means the user is not a co-owner.
        final Follower follower = Application.appDB.getUsersFollowerFromJournal(id, journal.id);
        return (follower != null && follower.coOwner);
    }

    public boolean hasMemoriesAccess() {
        return hasMemoriesAccess;
    }

    public boolean isSubscribedUser() {
        return isSubscribedUser;
    }

    public void setMemoriesAccess(final boolean hasMemoriesAccess) {
        this.hasMemoriesAccess = hasMemoriesAccess;
    }

    public void setIsSubscribedUser(final boolean isSubscribedUser) {
        this.isSubscribedUser = isSubscribedUser;
    }
}
