/*
 * ChannelSubscription links a Channel to childId, userId and petId values along with sort and
 * timing fields, and travels as a Parcelable. Unlike Article and Channel, its parcel layout is not
 * spelled out here: writeToParcel and the Parcel constructor hand the work to the inherited parcel
 * and unparcel.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelSubscription extends Model implements Parcelable {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long		pk;

    @Persistent
    public Long		sortOrder;

    @Persistent
    public Long 	timestamp;

    @Persistent
    public Long 	lastUpdatedTimestamp;

    @Persistent
    public Long 	lastViewedTimestamp;

    @Persistent
    public Boolean 	deleted;

    @Persistent
    public Long		childId;

    @Persistent
    public Long		userId;

    /**
     * A persisted Channel reference that starts as null in every constructor.
     */
    @Persistent
    public Channel 	channel;

    @Persistent
    public Long		petId;

    public ChannelSubscription() {
        super();
        pk = 0L;
        sortOrder = 0L;
        timestamp = 0L;
        lastUpdatedTimestamp = 0L;
        lastViewedTimestamp = 0L;
        deleted = false;
        childId = 0L;
        userId = 0L;
        channel = null;
        petId = 0L;
    }

    public ChannelSubscription(ChannelSubscription checklist) {
        super();
        pk = 0L;
        sortOrder = 0L;
        timestamp = 0L;
        lastUpdatedTimestamp = 0L;
        lastViewedTimestamp = 0L;
        deleted = false;
        childId = 0L;
        userId = 0L;
        channel = null;
        petId = 0L;
        copy(checklist);
    }

    /**
     * Defaults are set first, then unparcel fills the fields from source.
     */
    public ChannelSubscription(Parcel source) {
        super();
        pk = 0L;
        sortOrder = 0L;
        timestamp = 0L;
        lastUpdatedTimestamp = 0L;
        lastViewedTimestamp = 0L;
        deleted = false;
        childId = 0L;
        userId = 0L;
        channel = null;
        petId = 0L;
        unparcel(source);
    }

    /**
     * Copies every field except pk; channel is assigned by reference, so both subscriptions then
     * share the same Channel object.
     */
    public void copy(ChannelSubscription checklist) {
        id = checklist.id;
        lastUpdatedTimestamp = checklist.lastUpdatedTimestamp;
        lastViewedTimestamp = checklist.lastViewedTimestamp;
        deleted = checklist.deleted;
        sortOrder = checklist.sortOrder;
        timestamp = checklist.timestamp;
        childId = checklist.childId;
        petId = checklist.petId;
        userId = checklist.userId;
        channel = checklist.channel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        parcel(dest, flags);
    }

    public static final Parcelable.Creator<ChannelSubscription> CREATOR = new Parcelable.Creator<ChannelSubscription>() {
        public ChannelSubscription createFromParcel(Parcel source) {
            return new ChannelSubscription(source);
        }
        public ChannelSubscription[] newArray(int size) {
            return new ChannelSubscription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
