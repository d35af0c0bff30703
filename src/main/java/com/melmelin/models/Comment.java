/*
 * Holds one comment on an entry together with its author's name and avatar, a viewed flag and sync
 * timestamps.
 */
package com.melmelin.models;

public class Comment extends Model {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long pk = 0L;

    @Persistent
    public Long entryId;
    @Persistent
    public Long userId;
    @Persistent
    public String name;
    @Persistent
    public String details;
    @Persistent
    public String avatar;

    @Persistent
    public boolean viewedInActivityFeed = true;
    @Persistent
    public long timestamp;
    @Persistent
    public long lastUpdatedTimestamp;
    @Persistent
    public long clientLastUpdatedTimestamp;
    @Persistent
    public boolean deleted;

    /**
     * Copies every field except pk, so the receiver keeps its own local key; fields are shared as
     * is, since each is a primitive or an immutable Long or String.
     */
    public void copy(Comment cloned) {
        id = cloned.id;
        entryId = cloned.entryId;
        userId = cloned.userId;
        name = cloned.name;
        details = cloned.details;
        avatar = cloned.avatar;
        timestamp = cloned.timestamp;
        lastUpdatedTimestamp = cloned.lastUpdatedTimestamp;
        clientLastUpdatedTimestamp = cloned.clientLastUpdatedTimestamp;
        deleted = cloned.deleted;
        viewedInActivityFeed = cloned.viewedInActivityFeed;

    }

}
