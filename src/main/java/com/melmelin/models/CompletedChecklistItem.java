/*
 * Records that one checklist item was completed for a child or a pet on a given day, month and
 * year, and travels as a Parcel through Model's parcel and unparcel. ChecklistItem finds these
 * records by childId, by petId or by id.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CompletedChecklistItem extends Model implements Parcelable {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long pk = 0L;

    @Persistent
    public Long checklistItemId = 0L;
    /**
     * childId and petId start at 0 rather than null, so ChecklistItem's compareTo-based lookups
     * can read either field on a record that sets only one.
     */
    @Persistent
    public Long childId = 0L;
    @Persistent
    public Long petId = 0L;
    @Persistent
    public Long userId = 0L;
    @Persistent
    public Long timestamp = 0L;
    @Persistent
    public Long lastUpdatedTimestamp = 0L;
    @Persistent
    public int day = 0;
    @Persistent
    public int month = 0;
    @Persistent
    public int year = 0;
    /**
     * Unlike the other wrapper fields here, this one has no initial value and starts null, not
     * false.
     */
    @Persistent
    public Boolean deleted;
    @Persistent
    public Long channel = 0L;

    public CompletedChecklistItem() {
        super();
    }

    public static final Creator<CompletedChecklistItem> CREATOR = new Creator<CompletedChecklistItem>() {
        @Override
        public CompletedChecklistItem createFromParcel(Parcel in) {
            return new CompletedChecklistItem(in);
        }

        @Override
        public CompletedChecklistItem[] newArray(int size) {
            return new CompletedChecklistItem[size];
        }
    };

    public CompletedChecklistItem(Parcel source) {
        super();
        unparcel(source);
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        parcel(destination, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
