/*
 * Record of one pet with its @Persistent fields: text for the descriptive data and dates, four
 * avatar paths, a deleted flag and three long timestamps. The empty public constructor lets the
 * object be created first and filled field by field.
 */
package com.melmelin.models;

/**
 * A pet of a journal; the columns of the Pet table (id is the key).
 */
public class Pet extends Model {

    @Persistent
    public String name;
    @Persistent
    public String species;
    @Persistent
    public String breed;
    @Persistent
    public String size;
    @Persistent
    public String sex;
    @Persistent
    public String dob;
    @Persistent
    public String adopt;
    @Persistent
    public String avatarOriginal;
    @Persistent
    public String avatarSmall;
    @Persistent
    public String avatarMedium;
    @Persistent
    public String avatarLarge;
    @Persistent
    public boolean deleted;
    @Persistent
    public long timestamp;
    @Persistent
    public long lastUpdatedTimestamp;
    @Persistent
    public long clientLastUpdatedTimestamp;

    public Pet() {
    }
}
