/*
 * A persisted record linking an entry and a user with a type string and timestamps, defaulting to
 * "LOVE" and to already viewed in the activity feed. copy takes over another record's id and data
 * fields while keeping this object's own pk.
 */
package com.melmelin.models;

public class Emotion extends Model {
    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long pk = 0L;
    @Persistent
    public Long entryId;
    @Persistent
    public Long userId;
    @Persistent
    public String type = "LOVE";
    @Persistent
    public long timestamp;
    @Persistent
    public long lastUpdatedTimestamp;
    @Persistent
    public long clientLastUpdatedTimestamp;
    @Persistent
    public boolean deleted;
    @Persistent
    public boolean viewedInActivityFeed = true;

    public void copy(Emotion emo) {
        // pk is not copied, so this object keeps its own auto-increment key.
        this.id = emo.id;
        this.entryId = emo.entryId;
        this.userId = emo.userId;
        this.type = emo.type;
        this.timestamp = emo.timestamp;
        this.lastUpdatedTimestamp = emo.lastUpdatedTimestamp;
        this.clientLastUpdatedTimestamp = emo.clientLastUpdatedTimestamp;
        this.deleted = emo.deleted;
        this.viewedInActivityFeed = emo.viewedInActivityFeed;
    }
}
