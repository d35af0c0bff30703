/*
 * Models one entry (a photo, a video or a text note) with its date, image and attachment paths,
 * location, measurements, and links to comments, emotions, children and pets. The date is kept as
 * separate year, month and day fields, with month zero-based as in Calendar, and getDate, setDate,
 * getTime and the key builders all read it that way. Comments and emotions live in in-memory lists
 * that the add and rem methods maintain by id. Children and pets are stored as delimited ID
 * strings and looked up in Application.appDB when read. writeToParcel and the private Parcel
 * constructor must handle fields in the same order, and equality rests on pk together with the id
 * inherited from Model.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melmelin.adapters.latest.Entity;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.text.StringsKt;

public class Entry extends Model implements Parcelable, Entity<Long> {
    /**
     * Primary key of the local table, with an auto-increment column definition; it defaults to 0
     * and id() exposes it as the entity key.
     */
    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long pk = 0L;
    @Persistent
    public String clientRef = "";
    @Persistent
    public Long journalId = 0L;
    @Persistent
    public Long userId = 0L;
    @Persistent
    public Long ownerID = 0L;
    @Persistent
    public Long checklistItem = 0L;
    @Persistent
    public String uuid = "";
    @Persistent
    public String caption = "";
    @Persistent
    public String type = "";
    @Persistent
    public int year = 0;
    /**
     * Zero-based month as in Calendar.MONTH, so January is 0 and December is 11; setDate writes it
     * this way and getDate reads it back the same way.
     */
    @Persistent
    public int month = 0;
    @Persistent
    public int day = 0;
    @Persistent
    public Double latitude = 0.0d;
    @Persistent
    public Double longitude = 0.0d;
    @Persistent
    public String orientation = "";
    @Persistent
    public String sourceFile = "";
    @Persistent(jsonMap = "blobs,o")
    public String blobOriginal = "";
    @Persistent(jsonMap = "blobs,o2")
    public String blobOriginal2 = "";
    @Persistent(jsonMap = "blobs,t")
    public String blobThumbnail = "";
    @Persistent(jsonMap = "blobs,s")
    public String blobSmall = "";
    @Persistent(jsonMap = "blobs,s2")
    public String blobSmall2 = "";
    @Persistent(jsonMap = "blobs,m")
    public String blobMedium = "";
    @Persistent(jsonMap = "blobs,l")
    public String blobLarge = "";
    public String tempAttachmentFile = null;
    @Persistent
    public long timestamp = 0l;
    @Persistent
    public long lastUpdatedTimestamp = 0l;
    @Persistent
    public boolean privateMode = false;
    @Persistent
    public boolean deleted = false;
    @Persistent
    public int pendingUpload = 0;
    @Persistent
    public String attachmentType = "";
    @Persistent
    public String blobAttachmentMp4 = "";
    public ArrayList<Comment> comments = new ArrayList<>();
    public ArrayList<Emotion> emotions = new ArrayList<>();
    @Persistent
    public String children = "";
    @Persistent
    public String pets = "";
    @Persistent
    public String locality = "";
    @Persistent
    public String region = "";
    @Persistent
    public String country = "";
    @Persistent
    public String measurementSystem = "";
    @Persistent
    public Float headCircumference = 0.0f;
    @Persistent
    public Float height = 0.0f;
    @Persistent
    public Float weight = 0.0f;
    @Persistent
    public String blobAttachment = "";
    @Persistent
    public String blobAttachmentWebM = "";
    @Persistent
    public boolean blobAttachmentEncoded = false;
    @Persistent
    public String facebookAccessToken = "";
    @Persistent
    public Long sortOrder = 0L;
    @Persistent
    public long pinnedTimestamp = 0l;
    @Persistent
    public long clientLastUpdatedTimestamp = 0l;
    @Persistent
    public long commentLastUpdatedTimestamp = 0l;
    @Persistent
    public long emotionLastUpdatedTimestamp = 0l;
    @Persistent
    public boolean errored = false;
    @Persistent
    public String errorMessage = "";
    /**
     * Deprecated, but still persisted, parceled and copied; removing it here means removing it
     * from both parcel methods to keep the field order aligned.
     */
    @Deprecated
    @Persistent
    public String ffmpegOptions = "";
    @Persistent
    public boolean viewedInActivityFeed = true;
    /**
     * Unlike the other fields it is private and reached through getMediaId and setMediaId, but it
     * is still persisted, parceled and copied.
     */
    @Persistent
    private long mediaId = 0L;

    public Entry() {

    }

    public long getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Joins day, month and year with underscores and no padding; 5 March 2021 is stored with month
     * 2, so it gives "5_2_2021".
     */
    public String getDateKey() {
        return String.format("%d_%d_%d", this.day, this.month, this.year);
    }

    /**
     * Builds local midnight of the stored date; GregorianCalendar takes the same zero-based month
     * that the field holds.
     */
    public Date getDate() {
        Date date = new GregorianCalendar(this.year, this.month, this.day).getTime();
        return date;
    }

    /**
     * Splits the date in the default time zone and drops the time of day, keeping the month
     * zero-based.
     */
    public void setDate(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds since the epoch at local midnight of the stored date, the same instant as
     * getDate().
     */
    public long getTime() {
        Calendar calendar = new GregorianCalendar(this.year, this.month, this.day);
        return calendar.getTimeInMillis();
    }

    /**
     * Assigns a random UUID only when none is set, so repeated calls keep the first value;
     * clientRef must be non-null here.
     */
    public void generateClientRef() {
        if (this.clientRef.isEmpty()) {
            this.clientRef = UUID.randomUUID().toString();
        }
    }
    /**
     * A PHOTO-typed entry counts as a photo unless attachmentType is VIDEO, so a null
     * attachmentType means photo.
     */
    public boolean isPhoto() {
        return this.type.equals("PHOTO") && (this.attachmentType == null || !this.attachmentType.equals("VIDEO"));
    }
    /**
     * Videos share the PHOTO type and are told apart only by an attachmentType of VIDEO.
     */
    public boolean isVideo() {
        return this.type.equals("PHOTO") && this.attachmentType != null && this.attachmentType.equals("VIDEO");
    }
    public boolean isNote() {
        return this.type.equals("TEXT");
    }
    /**
     * Builds the year followed by a two-digit month and a two-digit day; day 5, month 2, year 2021
     * gives "20210205", and month 0 becomes "00".
     */
    public static String slotKey(int day, int month, int year) {
        String keyString = "";
        keyString += year;
        keyString += month < 10 ? ("0" + month) : month;
        keyString += day < 10 ? ("0" + day) : day;
        return keyString;
    }
    public String getSlot() { return slotKey(this.day, this.month, this.year); }


    /**
     * Upserts by id. An emotion with an equal id is updated in place through copy, so existing
     * references to it see the change; otherwise the argument itself is appended. Ids on both
     * sides must be non-null for compareTo.
     */
    public void addEmotion(Emotion emotion) {
        if (this.emotions == null) {
            this.emotions = new ArrayList<>();
        }
        boolean found = false;
        Iterator<Emotion> iterator = this.emotions.iterator();
        while (iterator.hasNext()) {
            Emotion node = iterator.next();
            if (node.id.compareTo(emotion.id) == 0) {
                node.copy(emotion);
                found = true;
                break;
            }
        }
        if (!found) {
            this.emotions.add(emotion);
        }
    }
    /**
     * Removes only the first emotion whose id equals the argument's. The immediate break matters:
     * removing through the list invalidates the iterator, and advancing it again would throw
     * ConcurrentModificationException.
     */
    public void remEmotion(Emotion emotion) {
        if (this.emotions == null) {
            this.emotions = new ArrayList<>();
        }
        Iterator<Emotion> iterator = this.emotions.iterator();
        while (iterator.hasNext()) {
            Emotion node = iterator.next();
            if (node.id.compareTo(emotion.id) == 0) {
                this.emotions.remove(node);
                break;
            }
        }
    }
    /**
     * Same removal as the other overload, matched against a bare id instead of an Emotion.
     */
    public void remEmotion(Long id) {
        if (this.emotions == null) {
            this.emotions = new ArrayList<>();
        }
        Iterator<Emotion> iterator = this.emotions.iterator();
        while (iterator.hasNext()) {
            Emotion node = iterator.next();
            if (node.id.compareTo(id) == 0) {
                this.emotions.remove(node);
                break;
            }
        }
    }
    /**
     * Same upsert-by-id rule as addEmotion, applied to comments; a matching comment is updated in
     * place, otherwise the argument is appended.
     */
    public void addComment(Comment comment) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        boolean found = false;
        Iterator<Comment> iterator = this.comments.iterator();
        while (iterator.hasNext()) {
            Comment node = iterator.next();
            if (node.id.compareTo(comment.id) == 0) {
                node.copy(comment);
                found = true;
                break;
            }
        }
        if (!found) {
            this.comments.add(comment);
        }
    }
    /**
     * Removes the first matching comment and stops at once, for the same iterator reason as
     * remEmotion.
     */
    public void remComment(Comment comment) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        Iterator<Comment> iterator = this.comments.iterator();
        while (iterator.hasNext()) {
            Comment node = iterator.next();
            if (node.id.compareTo(comment.id) == 0) {
                this.comments.remove(node);
                break;
            }
        }
    }
    public void remComment(Long id) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        Iterator<Comment> iterator = this.comments.iterator();
        while (iterator.hasNext()) {
            Comment node = iterator.next();
            if (node.id.compareTo(id) == 0) {
                this.comments.remove(node);
                break;
            }
        }
    }
    /**
     * Starts from the current date and time, overwrites day, month and year, and formats only the
     * date in the default locale's medium date style.
     */
    public String getDateString() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, this.day);
        cal.set(Calendar.MONTH, this.month);
        cal.set(Calendar.YEAR, this.year);
        DateFormat df = DateFormat.getDateInstance();
        String formattedDate = df.format(cal.getTime());
        return formattedDate;
    }
    /**
     * Parses children as IDs separated by '|' or ','; "3|7,9" looks up 3, 7 and 9. Empty tokens
     * are skipped, including the single token an empty string yields. IDs with no Child in appDB
     * are dropped, and a non-numeric token throws NumberFormatException to the caller.
     */
    public List<ChildPetModel> getChildren() {
        List<ChildPetModel> childList = new ArrayList<>();
        String[] childIDs = this.children.split("[\\|,]");
        for (String childIDString : childIDs) {
            if (!childIDString.isEmpty()) {
                Child child = Application.appDB.getChild(Long.parseLong(childIDString));
                if (child != null) {
                    ChildPetModel childNode = new ChildPetModel(child.id, child.firstName, child.avatarLarge, child.deleted);
                    childList.add(childNode);
                }
            }
        }
        return childList;
    }

    /**
     * Parses the same way as getChildren, but any exception is logged and the pets gathered so far
     * are returned; every pet is marked not deleted.
     */
    public List<ChildPetModel> getPets() {
        List<ChildPetModel> petsList = new ArrayList<>();
        try {
            String[] petsIDs = this.pets.split("[\\|,]");
            for (String petIDString : petsIDs) {
                if (!petIDString.isEmpty()) {
                    Pet pet = Application.appDB.getPet(Long.parseLong(petIDString));
                    if (pet != null) {
                        ChildPetModel petNode = new ChildPetModel(pet.id, pet.name, pet.avatarLarge, false);
                        petsList.add(petNode);
                    }
                }
            }
        } catch (Exception e) {
            EventLog.logException(e);
        }
        return petsList;
    }

    /**
     * Writes IDs comma-separated with no trailing comma; [3, 7] gives "3,7" and an empty list
     * gives "", and getChildren parses both back.
     */
    public void setChildren(List<ChildPetModel> childList) {
        this.children = "";
        for (int i = 0; i < childList.size(); i++) {
            ChildPetModel child = childList.get(i);
            if (i != 0) {
                this.children += ",";
            }
            this.children += child.getId();
        }
    }
    /**
     * Same comma-joined format as setChildren, read back by getPets.
     */
    public void setPets(List<ChildPetModel> petList) {
        this.pets = "";
        for (int i = 0; i < petList.size(); i++) {
            ChildPetModel pet = petList.get(i);
            if (i != 0) {
                this.pets += ",";
            }
            this.pets += pet.getId();
        }
    }
    /**
     * Points sourceFile and every image blob size at the same path. Attachment fields such as
     * blobAttachment and blobAttachmentMp4 are left unchanged.
     */
    public void setImage(String file) {
        this.sourceFile = file;
        this.blobLarge = file;
        this.blobMedium = file;
        this.blobSmall = file;
        this.blobSmall2 = file;
        this.blobOriginal = file;
        this.blobOriginal2 = file;
        this.blobThumbnail = file;
    }

    /**
     * Null, empty and whitespace-only paths all count as unavailable.
     */
    public boolean isTempAttachmentFileAvailable() {
        return (this.tempAttachmentFile != null) && StringsKt.isBlank(this.tempAttachmentFile) == false;
    }

    /**
     * A plain substring test of sourceFile against a fixed marker.
     */
    public boolean hasEntryOwnership() {
        return this.sourceFile.contains("melmelin");
    }

    /**
     * Copies the temp path into all the image fields when one is set; tempAttachmentFile itself is
     * not cleared.
     */
    public void commitTempAttachmentFile() {
        if (isTempAttachmentFileAvailable()) {
            setImage(this.tempAttachmentFile);
        }
    }

    /**
     * Checks video first because a video also has type PHOTO. Any other type, including an unknown
     * or empty one, maps to TEXT.
     */
    public EntryType getEntryType() {
        EntryType entryType;
        if (isVideo()) {
            entryType = EntryType.VIDEO;
        } else if (isPhoto()) {
            entryType = EntryType.PHOTO;
        } else {
            entryType = EntryType.TEXT;
        }
        return entryType;
    }
    @Override
    public Long id() {
        return this.pk;
    }
    // Parcelable
    public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel source) {
            return new Entry(source);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };
    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other misreads every later value. tempAttachmentFile is
     * not carried.
     */
    private Entry(Parcel source) {
        super();
        this.pk = source.readLong();
        this.id = source.readLong();
        this.mediaId = source.readLong();
        this.clientRef = source.readString();
        this.journalId = source.readLong();
        this.userId = source.readLong();
        this.uuid = source.readString();
        this.caption = source.readString();
        this.type = source.readString();
        this.year = source.readInt();
        this.month = source.readInt();
        this.day = source.readInt();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
        this.orientation = source.readString();
        this.sourceFile = source.readString();
        this.blobOriginal = source.readString();
        this.blobOriginal2 = source.readString();
        this.blobThumbnail = source.readString();
        this.blobSmall = source.readString();
        this.blobSmall2 = source.readString();
        this.blobMedium = source.readString();
        this.blobLarge = source.readString();
        this.timestamp = source.readLong();
        this.lastUpdatedTimestamp = source.readLong();
        this.privateMode = toBoolean(source.readInt());
        this.deleted = toBoolean(source.readInt());
        this.pendingUpload = source.readInt();
        this.attachmentType = source.readString();
        this.blobAttachmentMp4 = source.readString();
        // Comments and emotions are appended to the lists created by the field initializers, and
        // each class's loader is used to rebuild the elements.
        for (Object node : source.readArray(Comment.class.getClassLoader())) {
            this.comments.add((Comment) node);
        }
        for (Object node : source.readArray(Emotion.class.getClassLoader())) {
            this.emotions.add((Emotion) node);
        }
        this.children = source.readString();
        this.locality = source.readString();
        this.region = source.readString();
        this.country = source.readString();
        this.measurementSystem = source.readString();
        this.headCircumference = source.readFloat();
        this.height = source.readFloat();
        this.weight = source.readFloat();
        this.blobAttachment = source.readString();
        this.blobAttachmentWebM = source.readString();
        this.blobAttachmentEncoded = toBoolean(source.readInt());
        this.facebookAccessToken = source.readString();
        this.sortOrder = source.readLong();
        this.pinnedTimestamp = source.readLong();
        this.clientLastUpdatedTimestamp = source.readLong();
        this.commentLastUpdatedTimestamp = source.readLong();
        this.emotionLastUpdatedTimestamp = source.readLong();
        this.errored = toBoolean(source.readInt());
        this.errorMessage = source.readString();
        this.ffmpegOptions = source.readString();
        this.viewedInActivityFeed = toBoolean(source.readInt());
        this.pets = source.readString();
        this.ownerID = source.readLong();
        this.checklistItem = source.readLong();
    }
    /**
     * Copies only mediaId and pk; every other field keeps its initializer default. copy() covers
     * most other fields but not pk.
     */
    public Entry(Entry source) {
        super();
        mediaId = source.mediaId;
        pk = source.pk;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed Long, Double and Float fields are unboxed on write, so they must be non-null
        // here. Booleans go out as ints through getBoolean and come back through toBoolean.
        dest.writeLong(getLong(this.pk));
        dest.writeLong(getLong(this.id));
        dest.writeLong(getLong(this.mediaId));
        dest.writeString(this.clientRef);
        dest.writeLong(this.journalId);
        dest.writeLong(this.userId);
        dest.writeString(this.uuid);
        dest.writeString(this.caption);
        dest.writeString(this.type);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.orientation);
        dest.writeString(this.sourceFile);
        dest.writeString(this.blobOriginal);
        dest.writeString(this.blobOriginal2);
        dest.writeString(this.blobThumbnail);
        dest.writeString(this.blobSmall);
        dest.writeString(this.blobSmall2);
        dest.writeString(this.blobMedium);
        dest.writeString(this.blobLarge);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.lastUpdatedTimestamp);
        dest.writeInt(getBoolean(this.privateMode));
        dest.writeInt(getBoolean(this.deleted));
        dest.writeInt(this.pendingUpload);
        dest.writeString(this.attachmentType);
        dest.writeString(this.blobAttachmentMp4);
        dest.writeArray(this.comments.toArray());
        dest.writeArray(this.emotions.toArray());
        dest.writeString(this.children);
        dest.writeString(this.locality);
        dest.writeString(this.region);
        dest.writeString(this.country);
        dest.writeString(this.measurementSystem);
        dest.writeFloat(this.headCircumference);
        dest.writeFloat(this.height);
        dest.writeFloat(this.weight);
        dest.writeString(this.blobAttachment);
        dest.writeString(this.blobAttachmentWebM);
        dest.writeInt(getBoolean(this.blobAttachmentEncoded));
        dest.writeString(this.facebookAccessToken);
        dest.writeLong(this.sortOrder);
        dest.writeLong(this.pinnedTimestamp);
        dest.writeLong(this.clientLastUpdatedTimestamp);
        dest.writeLong(this.commentLastUpdatedTimestamp);
        dest.writeLong(this.emotionLastUpdatedTimestamp);
        dest.writeInt(getBoolean(this.errored));
        dest.writeString(this.errorMessage);
        dest.writeString(this.ffmpegOptions);
        dest.writeInt(getBoolean(this.viewedInActivityFeed));
        dest.writeString(this.pets);
        dest.writeLong(this.ownerID);
        dest.writeLong(this.checklistItem);
    }

    /**
     * Copies content fields but not pk, ownerID, checklistItem or tempAttachmentFile. The comments
     * and emotions lists are assigned by reference, so afterwards both entries share them and an
     * addComment on one shows on the other.
     */
    public void copy(Entry entry) {
        this.id = entry.id;
        this.mediaId = entry.mediaId;
        this.clientRef = entry.clientRef;
        this.journalId = entry.journalId;
        this.userId = entry.userId;
        this.uuid = entry.uuid;
        this.caption = entry.caption;
        this.type = entry.type;
        this.year = entry.year;
        this.month = entry.month;
        this.day = entry.day;
        this.latitude = entry.latitude;
        this.longitude = entry.longitude;
        this.orientation = entry.orientation;
        this.sourceFile = entry.sourceFile;
        this.blobOriginal = entry.blobOriginal;
        this.blobOriginal2 = entry.blobOriginal2;
        this.blobThumbnail = entry.blobThumbnail;
        this.blobSmall = entry.blobSmall;
        this.blobSmall2 = entry.blobSmall2;
        this.blobMedium = entry.blobMedium;
        this.blobLarge = entry.blobLarge;
        this.timestamp = entry.timestamp;
        this.lastUpdatedTimestamp = entry.lastUpdatedTimestamp;
        this.privateMode = entry.privateMode;
        this.deleted = entry.deleted;
        this.pendingUpload = entry.pendingUpload;
        this.attachmentType = entry.attachmentType;
        this.blobAttachmentMp4 = entry.blobAttachmentMp4;
        this.comments = entry.comments;
        this.emotions = entry.emotions;
        this.children = entry.children;
        this.locality = entry.locality;
        this.region = entry.region;
        this.country = entry.country;
        this.measurementSystem = entry.measurementSystem;
        this.headCircumference = entry.headCircumference;
        this.height = entry.height;
        this.weight = entry.weight;
        this.blobAttachment = entry.blobAttachment;
        this.blobAttachmentWebM = entry.blobAttachmentWebM;
        this.blobAttachmentEncoded = entry.blobAttachmentEncoded;
        this.facebookAccessToken = entry.facebookAccessToken;
        this.sortOrder = entry.sortOrder;
        this.pinnedTimestamp = entry.pinnedTimestamp;
        this.clientLastUpdatedTimestamp = entry.clientLastUpdatedTimestamp;
        this.commentLastUpdatedTimestamp = entry.commentLastUpdatedTimestamp;
        this.emotionLastUpdatedTimestamp = entry.emotionLastUpdatedTimestamp;
        this.errored = entry.errored;
        this.errorMessage = entry.errorMessage;
        this.ffmpegOptions = entry.ffmpegOptions;
        this.viewedInActivityFeed = entry.viewedInActivityFeed;
        this.pets = entry.pets;
    }
    @Override
    public String toString() {
        // Booleans print as 1 or 0 because they are passed to %d.
        return String.format("pk:%d id:%d mediaId:%d userId:%d journalId:%d type:%s blobOriginal:%s caption:%s day:%d month:%d year:%d deleted:%d privateMode:%d timestamp:%d",
                pk, id, mediaId, userId, journalId, type, blobOriginal, caption, day, month, year, deleted ? 1 : 0, privateMode ? 1 : 0, timestamp);
    }
    /**
     * Two entries are equal when both pk and id match, with null matching null; all other fields
     * are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Entry e = (Entry) o;
        return !(((pk != null) ? !pk.equals(e.pk) : (e.pk != null)) || ((id != null) ? !id.equals(e.id) : (e.id != null)));
    }

    /**
     * Agrees with equals. It returns the sum of both hashes when both keys are set, otherwise the
     * hash of whichever key is set, and 0 when both are null.
     */
    @Override
    public int hashCode() {
        if (pk != null && id != null) {
            return pk.hashCode() + id.hashCode();
        }
        Long keyComponent = pk;
        if (keyComponent != null) {
            return keyComponent.hashCode();
        } else if (id != null) {
            keyComponent = id;
            return keyComponent.hashCode();
        }
        return 0;
    }
}
