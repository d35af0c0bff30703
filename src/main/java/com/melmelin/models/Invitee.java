/*
 * One journal member entry, built from either an accepted Follower (pending false) or an
 * outstanding Invite (pending true), and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order:
 * a flag byte before each nullable Long, the two names, the relationship name, the email
 * frequency, then flag bytes and longs. The user object is not parceled, so it is null after a
 * round trip, and isJournalOwner is set only by its setter or by the parcel.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Invitee implements Parcelable {

    /**
     * Boxed and nullable; parceled as a flag byte, 0 for null, followed by the value only when
     * present.
     */
    public Long id = 0l;

    public String firstName = "";
    public String lastName = "";
    public Long journalId = 0l;
    public Long userId = 0l;
    /**
     * Resolved through FollowerRelationship.find from the relationship string of the Follower or
     * Invite.
     */
    public FollowerRelationship relationship;

    /**
     * Copied unvalidated from the source record; the IMMEDIATE default survives only if no
     * constructor overwrites it.
     */
    public String emailFrequencyOnNewEvent = "IMMEDIATE";

    public boolean coOwner = false;
    public boolean viewEntries = true;
    public boolean addEntries = false;
    public boolean viewMilestones = false;
    public boolean editMilestones = false;
    public long timestamp = 0;
    public long lastUpdatedTimestamp = 0;
    public long clientLastUpdatedTimestamp = 0;
    public boolean deleted = false;
    /**
     * True for entries built from an Invite, false for those built from a Follower.
     */
    public boolean pending = false;
    /**
     * None of the Follower, Invite or all-argument constructors copies it; it stays false until
     * setJournalOwner is called or a parcel supplies it.
     */
    private boolean isJournalOwner = false;

    /**
     * Not written by writeToParcel, so an Invitee rebuilt from a parcel has a null user.
     */
    public User user;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side shifts every later read.
     */
    protected Invitee(Parcel in) {
        // Default relationship, replaced below by the name read from the parcel.
        relationship = FollowerRelationship.find("other");

        // Flag byte 0 means the writer had a null id; otherwise the long follows. The same pattern
        // repeats for journalId and userId.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        firstName = in.readString();
        lastName = in.readString();
        if (in.readByte() == 0) {
            journalId = null;
        } else {
            journalId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        // writeToParcel stores relationship.name, so this reads back a name and hands it to
        // find.
        relationship = FollowerRelationship.find(in.readString());
        emailFrequencyOnNewEvent = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        coOwner = in.readByte() != 0;
        viewEntries = in.readByte() != 0;
        addEntries = in.readByte() != 0;
        viewMilestones = in.readByte() != 0;
        editMilestones = in.readByte() != 0;
        timestamp = in.readLong();
        lastUpdatedTimestamp = in.readLong();
        clientLastUpdatedTimestamp = in.readLong();
        deleted = in.readByte() != 0;
        pending = in.readByte() != 0;
        // Last field written by writeToParcel, so reading stops here.
        isJournalOwner = in.readByte() != 0;
    }


    /**
     * Follower has no names, so firstName and lastName keep their empty defaults; id is taken from
     * follower.id, not from the pk column.
     */
    public Invitee(Follower follower) {
        this.id = follower.id;
        this.journalId = follower.journalId;
        this.userId = follower.userId;
        this.relationship = FollowerRelationship.find(follower.relationship);
        this.emailFrequencyOnNewEvent = follower.emailFrequencyOnNewEvent;
        this.coOwner = follower.coOwner;
        this.viewEntries = follower.viewEntries;
        this.addEntries = follower.addEntries;
        this.viewMilestones = follower.viewMilestones;
        this.editMilestones = follower.editMilestones;
        this.timestamp = follower.timestamp;
        this.lastUpdatedTimestamp = follower.lastUpdatedTimestamp;
        this.clientLastUpdatedTimestamp = follower.clientLastUpdatedTimestamp;
        this.deleted = follower.deleted;
        // Marks an accepted follower rather than an outstanding invite.
        this.pending = false;
        this.user = follower.user;
    }

    /**
     * Same copy as the Follower constructor, plus the invite's names.
     */
    public Invitee(Invite invite) {

        this.id = invite.id;
        this.firstName = invite.firstName;
        this.lastName = invite.lastName;
        this.journalId = invite.journalId;
        this.userId = invite.userId;
        this.relationship = FollowerRelationship.find(invite.relationship);
        this.emailFrequencyOnNewEvent = invite.emailFrequencyOnNewEvent;
        this.coOwner = invite.coOwner;
        this.viewEntries = invite.viewEntries;
        this.addEntries = invite.addEntries;
        this.viewMilestones = invite.viewMilestones;
        this.editMilestones = invite.editMilestones;
        this.timestamp = invite.timestamp;
        this.lastUpdatedTimestamp = invite.lastUpdatedTimestamp;
        this.clientLastUpdatedTimestamp = invite.clientLastUpdatedTimestamp;
        this.deleted = invite.deleted;
        // Marks the entry as coming from an Invite.
        this.pending = true;
        this.user = invite.user;
    }

    /**
     * Assigns every argument as given with no lookup or defaulting; isJournalOwner stays false.
     */
    public Invitee(Long id, String firstName, String lastName, Long journalId, Long userId, FollowerRelationship relationship, String emailFrequencyOnNewEvent, boolean coOwner, boolean viewEntries, boolean addEntries, boolean viewMilestones, boolean editMilestones, long timestamp, long lastUpdatedTimestamp, long clientLastUpdatedTimestamp, boolean deleted, boolean pending, User user) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.journalId = journalId;
        this.userId = userId;
        this.relationship = relationship;
        this.emailFrequencyOnNewEvent = emailFrequencyOnNewEvent;
        this.coOwner = coOwner;
        this.viewEntries = viewEntries;
        this.addEntries = addEntries;
        this.viewMilestones = viewMilestones;
        this.editMilestones = editMilestones;
        this.timestamp = timestamp;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.clientLastUpdatedTimestamp = clientLastUpdatedTimestamp;
        this.deleted = deleted;
        this.pending = pending;
        this.user = user;
    }

    /**
     * Android uses this to rebuild Invitee objects from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Invitee> CREATOR = new Creator<Invitee>() {
        @Override
        public Invitee createFromParcel(Parcel in) {
            return new Invitee(in);
        }

        @Override
        public Invitee[] newArray(int size) {
            return new Invitee[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Long getJournalId() {
        return journalId;
    }

    public void setJournalId(Long journalId) {
        this.journalId = journalId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public FollowerRelationship getRelationship() {
        return relationship;
    }

    public void setRelationship(FollowerRelationship relationship) {
        this.relationship = relationship;
    }

    public String getEmailFrequencyOnNewEvent() {
        return emailFrequencyOnNewEvent;
    }

    public void setEmailFrequencyOnNewEvent(String emailFrequencyOnNewEvent) {
        this.emailFrequencyOnNewEvent = emailFrequencyOnNewEvent;
    }

    public boolean isCoOwner() {
        return coOwner;
    }

    public void setCoOwner(boolean coOwner) {
        this.coOwner = coOwner;
    }

    public boolean isViewEntries() {
        return viewEntries;
    }

    public void setViewEntries(boolean viewEntries) {
        this.viewEntries = viewEntries;
    }

    public boolean isAddEntries() {
        return addEntries;
    }

    public void setAddEntries(boolean addEntries) {
        this.addEntries = addEntries;
    }

    public boolean isViewMilestones() {
        return viewMilestones;
    }

    public void setViewMilestones(boolean viewMilestones) {
        this.viewMilestones = viewMilestones;
    }

    public boolean isEditMilestones() {
        return editMilestones;
    }

    public void setEditMilestones(boolean editMilestones) {
        this.editMilestones = editMilestones;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public void setLastUpdatedTimestamp(long lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public long getClientLastUpdatedTimestamp() {
        return clientLastUpdatedTimestamp;
    }

    public void setClientLastUpdatedTimestamp(long clientLastUpdatedTimestamp) {
        this.clientLastUpdatedTimestamp = clientLastUpdatedTimestamp;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The only setter for the owner flag, which none of the conversion constructors fills in.
     */
    public void setJournalOwner(boolean journalOwner) {
        isJournalOwner = journalOwner;
    }

    public boolean isJournalOwner() {
        return isJournalOwner;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parceled contents hold no file descriptors.
        return 0;
    }

    /**
     * Writes the layout the Parcel constructor reads; for example, an Invitee with id null and
     * journalId 7 begins with byte 0, then byte 1 and long 7.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        if (journalId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(journalId);
        }
        if (userId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(userId);
        }

        // relationship must be non-null here because it is dereferenced. The String fields
        // may be null, since writeString accepts null.
        parcel.writeString(relationship.name);
        // Five permission flags follow in fixed order: coOwner, viewEntries, addEntries,
        // viewMilestones, editMilestones.
        parcel.writeString(emailFrequencyOnNewEvent);
        parcel.writeByte((byte) (coOwner ? 1 : 0));
        parcel.writeByte((byte) (viewEntries ? 1 : 0));
        parcel.writeByte((byte) (addEntries ? 1 : 0));
        parcel.writeByte((byte) (viewMilestones ? 1 : 0));
        parcel.writeByte((byte) (editMilestones ? 1 : 0));
        // The timestamps are primitive longs, so they are written without a null flag.
        parcel.writeLong(timestamp);
        parcel.writeLong(lastUpdatedTimestamp);
        parcel.writeLong(clientLastUpdatedTimestamp);
        parcel.writeByte((byte) (deleted ? 1 : 0));
        parcel.writeByte((byte) (pending ? 1 : 0));
        parcel.writeByte((byte) (isJournalOwner ? 1 : 0));
    }
}
