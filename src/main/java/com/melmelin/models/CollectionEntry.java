package com.melmelin.models;

public class CollectionEntry extends Model implements Comparable {

    public Long pk = 0L;

    @Persistent
    public Long sortOrder = 0L;
    @Persistent
    public long timestamp = 0;
    @Persistent
    public long lastUpdatedTimestamp = 0;
    @Persistent
    public long pinnedTimestamp = 0;

    @Persistent
    public boolean deleted = false;

    @Persistent
    public Long entryId = null;

    public Entry entry = null;

    @Override
    public int compareTo(Object another) {
        // Higher sortOrder sorts first. With this at 2 and another at 5 the result is positive, so this
        // sorts after.
        return Long.compare(((CollectionEntry) another).sortOrder, this.sortOrder);
    }
}
