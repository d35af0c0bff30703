/*
 * Persisted record of one user following one journal, with relationship, email frequency and
 * permission flags; fields marked Persistent are stored, and pk is the autoincrement primary key.
 */
package com.melmelin.models;

public class Follower extends Model {
    @Persistent(pk = true, appDb = "PRIMARY KEY AUTOINCREMENT")
    public Long pk = 0l;

    @Persistent
    public Long journalId = 0l;
    @Persistent
    public Long userId = 0l;
    @Persistent(jsonMap = "relationship,name")
    public String relationship = "Other";

    @Persistent(jsonMap = "emailFrequencyOnNewEvent,name")
    public String emailFrequencyOnNewEvent = "IMMEDIATE";

    @Persistent
    public boolean coOwner = false;
    @Persistent
    public boolean viewEntries = true;
    @Persistent
    public boolean addEntries = false;
    @Persistent
    public boolean viewMilestones = false;
    @Persistent
    public boolean editMilestones = false;
    @Persistent
    public long timestamp = 0;
    @Persistent
    public long lastUpdatedTimestamp = 0;
    @Persistent
    public long clientLastUpdatedTimestamp = 0;

    @Persistent
    public boolean deleted = false;

    /**
     * Not marked Persistent, so it is not stored with the row and has to be filled in separately.
     */
    public User user;
}
