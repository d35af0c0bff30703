/*
 * Stores one measured float value, its measurement system, childId and date as Model fields marked
 * @Persistent, keyed by an autoincrement pk; getDateSlot joins the date into one key.
 */
package com.melmelin.models;

public class Weight extends Model {
    @Persistent(pk = true, appDb = "PRIMARY KEY AUTOINCREMENT")
    public Long pk = 0l;

    @Persistent
    public Long childId;
    @Persistent
    public int year;
    @Persistent
    public int month;
    @Persistent
    public int day;
    @Persistent
    public long timestamp;

    @Persistent
    public float value;

    @Persistent
    public String measurementSystem;

    @Persistent
    @Deprecated
    public int slot;

    /**
     * Year is padded to four digits and month and day to two, so slots of equal length sort as
     * strings in date order.
     */
    public String getDateSlot() {
        return String.format("%04d", year) +
                String.format("%02d", month) +
                String.format("%02d", day);
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
