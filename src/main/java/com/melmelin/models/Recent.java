/*
 * Wraps an entry, or a comment or emotion on an entry, as an item in a recent-activity list; some
 * types carry no data at all. The viewed flag is set by comparing a last-updated time with a
 * threshold time. Sorting uses a timestamp chosen by type, newest first. The Parcel constructor
 * rebuilds the inherited entry fields, comments and emotions.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melmelin.global.EventLog;

/**
 * Uses the raw Comparable type: compareTo casts its argument to Recent, so comparing with any
 * other type throws ClassCastException.
 */
public class Recent extends Entry implements Comparable {
    public Boolean mHasBeenViewed;
    public RecentType mType;
    /**
     * Id of the comment this item represents; set only by the comment constructor.
     */
    public Long mCommentId;
    public Long mEmotionId;

    public Recent() {
        super();
        mHasBeenViewed = false;
    }

    /**
     * An item counts as viewed when it was last updated at or before the given time; with a
     * threshold of 150, an update at 100 is viewed and one at 200 is not.
     */
    public void setHasBeenViewed(final long lastUpdateTime) {
        if (this.lastUpdatedTimestamp <= lastUpdateTime)
            mHasBeenViewed = true;
        else
            mHasBeenViewed = false;
    }

    public Recent(final RecentType type) {
        super();
        mType = type;
        mHasBeenViewed = true;
    }

    public Recent(final RecentType type, final long recentEntriesRateTime) {
        super();
        mType = type;
        mHasBeenViewed = true;
    }

    public Recent(final RecentType type, final Boolean hasBeenViewed) {
        super();
        mType = type;
        mHasBeenViewed = hasBeenViewed;
    }

    /**
     * Copies the entry's data, attaches the comment and applies the same rule as setHasBeenViewed,
     * but against the comment's last-updated time.
     */
    public Recent(final RecentType type, final Entry entry, final Comment comment, long recentCommentsRateTime) {
        super();
        mType = type;
        copy(entry);
        comments.add(comment);
        mCommentId = comment.id;
        if (comment.lastUpdatedTimestamp <= recentCommentsRateTime)
            mHasBeenViewed = true;
        else
            mHasBeenViewed = false;
    }

    public Recent(final RecentType type, final Entry entry, final Emotion emotion, long recentEmotionsRateTime) {
        super();
        mType = type;
        copy(entry);
        emotions.add(emotion);
        mEmotionId = emotion.id;
        if (emotion.lastUpdatedTimestamp <= recentEmotionsRateTime)
            mHasBeenViewed = true;
        else
            mHasBeenViewed = false;
    }

    @Override
    public int compareTo(Object another) {
        // The arguments are swapped so larger timestamps sort first; for example, an item at 300
        // comes before one at 200.
        return Long.compare(((Recent) another).getTimestamp(), getTimestamp());
    }

    /**
     * Entry items use their own timestamp, and comment and emotion items use the first attached
     * element's timestamp. An empty list is logged and gives 0, as do the other types, so these
     * sort last.
     */
    public long getTimestamp() {
        if (RecentType.Entry.equals(mType)) {
            return this.timestamp;
        } else if (RecentType.Comment.equals(mType)) {
            if (comments.size() > 0)
                return comments.get(0).timestamp;
            else
                EventLog.e("Recent", "Comments was zero sized yet we have a comment");
        } else if (RecentType.Emotion.equals(mType)) {
            if (emotions.size() > 0)
                return emotions.get(0).timestamp;
            else
                EventLog.e("Recent", "Emotions was zero sized yet we have a comment");

        }

        return 0;
    }

    /**
     * Reads in a fixed order: entry fields, then the comment array, the emotion array and the
     * remaining fields. A field added to the writing side must be read at the same position here.
     * Booleans travel as ints and are converted back with toBoolean.
     */
    private Recent(Parcel in) {

        // Entry data
        this.pk = in.readLong();
        id = in.readLong();
        this.clientRef = in.readString();
        this.journalId = in.readLong();
        this.userId = in.readLong();
        this.uuid = in.readString();
        this.caption = in.readString();
        this.type = in.readString();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.orientation = in.readString();
        this.sourceFile = in.readString();
        this.blobOriginal = in.readString();
        this.blobOriginal2 = in.readString();
        this.blobThumbnail = in.readString();
        this.blobSmall = in.readString();
        this.blobSmall2 = in.readString();
        this.blobMedium = in.readString();
        this.blobLarge = in.readString();
        this.timestamp = in.readLong();
        this.lastUpdatedTimestamp = in.readLong();
        this.deleted = toBoolean(in.readInt());
        this.pendingUpload = in.readInt();
        this.attachmentType = in.readString();
        this.blobAttachmentMp4 = in.readString();

        // Comment data
        Object[] commentArrayTemp = in.readArray(Comment.class.getClassLoader());
        for (Object comment : commentArrayTemp) {
            comments.add((Comment) comment);
        }

        // Emotion data
        Object[] emotionArray = in.readArray(Emotion.class.getClassLoader());
        for (Object emotion : emotionArray) {
            emotions.add((Emotion) emotion);
        }

        this.children = in.readString();
        this.locality = in.readString();
        this.region = in.readString();
        this.country = in.readString();
        this.measurementSystem = in.readString();
        this.headCircumference = in.readFloat();
        this.height = in.readFloat();
        this.weight = in.readFloat();

        this.blobAttachment = in.readString();
        this.blobAttachmentWebM = in.readString();
        this.blobAttachmentEncoded = toBoolean(in.readInt());
        this.facebookAccessToken = in.readString();
        this.sortOrder = in.readLong();
        this.pinnedTimestamp = in.readLong();
        this.clientLastUpdatedTimestamp = in.readLong();
        this.commentLastUpdatedTimestamp = in.readLong();
        this.emotionLastUpdatedTimestamp = in.readLong();
        this.errored = toBoolean(in.readInt());
        this.errorMessage = in.readString();
        this.ffmpegOptions = in.readString();
        this.viewedInActivityFeed = toBoolean(in.readInt());
    }

    public static final Creator<Recent> CREATOR = new Creator<Recent>() {
        @Override
        public Recent createFromParcel(Parcel in) {
            return new Recent(in);
        }

        @Override
        public Recent[] newArray(int size) {
            return new Recent[size];
        }
    };
}
