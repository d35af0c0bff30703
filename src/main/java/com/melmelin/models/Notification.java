/*
 * A stored notification record that points to an entry, journal, comment or emotion. It can be
 * sent between Android components through a Parcel.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Notification extends Model implements Parcelable {
    /**
     * Defaults to 0 until the database assigns an autoincrement key.
     */
    @Persistent(pk = true, appDb = "PRIMARY KEY AUTOINCREMENT")
    public Long pk = 0l;

    @Persistent
    public Long entryId = 0l;

    @Persistent
    public Long journalId = 0l;

    @Persistent
    public String text = "";

    @Persistent
    public Long commentId = 0l;

    @Persistent
    public Long emotionId = 0l;

    public Notification() {
    }

    public Notification(final Long entryId,
                        final Long journalId,
                        final String text,
                        final Long commentId,
                        final Long emotionId) {
        this.entryId = entryId;
        this.journalId = journalId;
        this.text = text;
        this.commentId = commentId;
        this.emotionId = emotionId;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, including the inherited id;
     * changing the order in one method without the other corrupts every field that follows.
     */
    private Notification(Parcel in) {
        this.id = in.readLong();
        this.pk = in.readLong();
        this.entryId = in.readLong();
        this.journalId = in.readLong();
        this.text = in.readString();
        this.commentId = in.readLong();
        this.emotionId = in.readLong();
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes primitive longs, so a Long field set to null through the constructor
        // would throw NullPointerException when unboxed.
        dest.writeLong(id);
        dest.writeLong(pk);
        dest.writeLong(entryId);
        dest.writeLong(journalId);
        dest.writeString(text);
        dest.writeLong(commentId);
        dest.writeLong(emotionId);
    }
}
