/*
 * Holds one checklist's persisted fields and, once filled, the items that apply to a given child,
 * and carries it between Android components as a Parcel. The parcel constructor reads the same
 * fields in the same order writeToParcel writes them, so the two must change together.
 * addChecklistItems builds the item list by filtering candidate items against a child's gender.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Checklist extends Model implements Parcelable {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long pk = 0L;

    @Persistent
    public String disclaimerText = "";
    @Persistent
    public String featureImageUrl = "";
    @Persistent
    public Long lastUpdatedTimestamp = 0L;
    @Persistent
    public Boolean deleted = false;
    @Persistent
    public Boolean showDateRange = false;
    @Persistent
    public Long sortOrder = 0L;
    @Persistent
    public String description = "";
    @Persistent
    public String thumbnailImageUrl = "";
    @Persistent
    public Long timestamp = 0L;
    @Persistent
    public String title = "";

    /**
     * Starts null; addChecklistItems creates it on first use, and the parcel carries the whole
     * list as one Serializable object.
     */
    @Persistent
    public ArrayList<ChecklistItem> checklistItems;
    /**
     * Null means no channel, and a parcelled zero comes back as null.
     */
    @Persistent
    public Long channel = null;

    public static final Creator<Checklist> CREATOR = new Creator<Checklist>() {
        @Override
        public Checklist createFromParcel(Parcel in) {
            return new Checklist(in);
        }

        @Override
        public Checklist[] newArray(int size) {
            return new Checklist[size];
        }
    };

    public Checklist() {
        super();
    }

    /**
     * Any change in this read order shifts every later value, so it must match writeToParcel field
     * for field.
     */
    private Checklist(Parcel in) {
        this.pk = in.readLong();
        this.id = in.readLong();
        this.disclaimerText = in.readString();
        this.featureImageUrl = in.readString();
        this.lastUpdatedTimestamp = in.readLong();
        this.deleted = toBoolean(in.readInt());
        this.showDateRange = toBoolean(in.readInt());
        this.sortOrder = in.readLong();
        this.description = in.readString();
        this.thumbnailImageUrl = in.readString();
        this.timestamp = in.readLong();
        this.title = in.readString();
        this.checklistItems = (ArrayList<ChecklistItem>) in.readSerializable();
        this.channel = in.readLong();
        // writeToParcel stores channel as a long, so a zero read back is turned into null; a real
        // channel of zero therefore also arrives as null.
        if (this.channel == 0L) {
            this.channel = null;
        }
    }

    public Checklist(Checklist cloned) {
        super();
        copy(cloned);
    }

    /**
     * Copies only id and the scalar content fields; pk, checklistItems and channel keep the
     * receiver's values, so a copy made by the copy constructor has pk 0, no items and no channel.
     */
    public void copy(Checklist cloned) {
        this.id = cloned.id;
        this.disclaimerText = cloned.disclaimerText;
        this.featureImageUrl = cloned.featureImageUrl;
        this.lastUpdatedTimestamp = cloned.lastUpdatedTimestamp;
        this.deleted = cloned.deleted;
        this.showDateRange = cloned.showDateRange;
        this.sortOrder = cloned.sortOrder;
        this.description = cloned.description;
        this.thumbnailImageUrl = cloned.thumbnailImageUrl;
        this.timestamp = cloned.timestamp;
        this.title = cloned.title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getLong(this.pk));
        out.writeLong(getLong(this.id));
        out.writeString(this.disclaimerText);
        out.writeString(this.featureImageUrl);
        out.writeLong(getLong(this.lastUpdatedTimestamp));
        out.writeInt(getBoolean(this.deleted));
        out.writeInt(getBoolean(this.showDateRange));
        out.writeLong(getLong(this.sortOrder));
        out.writeString(this.description);
        out.writeString(this.thumbnailImageUrl);
        out.writeLong(getLong(this.timestamp));
        out.writeString(this.title);
        out.writeSerializable(this.checklistItems);
        out.writeLong(getLong(this.channel));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each undeleted item that fits the child: a male-only item (male true, female false)
     * is added for a child whose gender is "male" in any case, skipped for a "female" child, and
     * added for an unsure or null-gender child, who gets every undeleted item. Items are appended
     * without checking for duplicates.
     */
    public void addChecklistItems(Child child, ArrayList<ChecklistItem> checklistItems) {
        if (this.checklistItems == null) {
            this.checklistItems = new ArrayList<ChecklistItem>();
        }

        for (ChecklistItem checklistItem : checklistItems) {
            if (!checklistItem.deleted
                    && ((checklistItem.male && child.isMale()) || (checklistItem.female && child.isFemale()) || child.isUnsure())) {
                this.checklistItems.add(checklistItem);
            }
        }
    }
}
