/*
 * Card is a persistent record of a typed item with title, body, a params string and several
 * lifecycle timestamps, ordered by its last update time through compareTo. The constructor gives
 * every field a non-null default, with type starting as "Unknown".
 */
package com.melmelin.models;

public class Card extends Model implements Comparable<Card> {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long    pk;

    @Persistent
    public String  type;

    @Persistent
    public String  title;

    @Persistent
    public String  body;

    @Persistent
    public String  params;

    @Persistent
    public Long    timestamp;

    @Persistent
    public Long    lastUpdatedTimestamp;

    @Persistent
    public Long    openedTimestamp;

    @Persistent
    public Long    readTimestamp;

    @Persistent
    public Long 	 completedTimestamp;

    @Persistent
    public Long 	 reminderTimestamp;

    @Persistent
    public Long 	 ignoredTimestamp;

    @Persistent
    public Long    sortOrder;

    @Persistent
    public Boolean deleted;

    @Persistent
    public Boolean pending;

    @Persistent
    public Long    parentId;

    public Card() {
        super();
        pk = 0L;
        type = "Unknown";
        title = "";
        body = "";
        params = "";
        timestamp = 0L;
        lastUpdatedTimestamp = 0L;
        openedTimestamp = 0L;
        readTimestamp = 0L;
        completedTimestamp = 0L;
        reminderTimestamp = 0L;
        ignoredTimestamp = 0L;
        sortOrder = 0L;
        deleted = pending = false;
        parentId = 0L;
    }

    /**
     * Unboxes lastUpdatedTimestamp, so it must not be null.
     */
    public long getLastUpdatedTimeStamp() {
        return lastUpdatedTimestamp;
    }

    /**
     * Orders cards by ascending lastUpdatedTimestamp: a card updated at 100 sorts before one at
     * 200 because Long.compareTo returns -1, 0 or 1, which the int cast keeps unchanged; both
     * cards' timestamps must be non-null.
     */
    @Override
    public int compareTo(Card compareCard) {
        long compareTime = compareCard.getLastUpdatedTimeStamp();
        return (int) (this.lastUpdatedTimestamp.compareTo(compareTime));
    }

    /**
     * ignoredTimestamp is printed under the label ignored.
     */
    @Override public String toString() {
        return "Card{" +
        "pk=" + pk +
        ", type='" + type + '\'' +
        ", title='" + title + '\'' +
        ", body='" + body + '\'' +
        ", params='" + params + '\'' +
        ", timestamp=" + timestamp +
        ", lastUpdatedTimestamp=" + lastUpdatedTimestamp +
        ", openedTimestamp=" + openedTimestamp +
        ", readTimestamp=" + readTimestamp +
        ", completedTimestamp=" + completedTimestamp +
        ", reminderTimestamp=" + reminderTimestamp +
        ", ignored=" + ignoredTimestamp +
        ", sortOrder=" + sortOrder +
        ", deleted=" + deleted +
        ", pending=" + pending +
        ", parentId=" + parentId +
        '}';
    }
}
