/*
 * Article holds a single content entry as persistent fields, with defaults set in each
 * constructor, and moves between components as a Parcelable. The copy constructor and copy() take
 * scalar fields from another Article. writeToParcel and the private Parcel constructor must handle
 * fields in the same sequence, or every later value shifts into the wrong field.
 * Channel.addRelatedArticles filters Articles by their gender flags and month bracket, and
 * removeChannel edits the channels list in place.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class Article extends Model implements Parcelable {

    /**
     * Marked as the auto-incrementing primary key of the app database, separate from the inherited
     * id and from serverId; copy() leaves it untouched.
     */
    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long                     pk;

    @Persistent
    public String                   content;

    @Persistent
    public String                   contentUrl;

    @Persistent
    public double                   distance;

    @Persistent
    public String                   featureImageUrl;

    @Persistent
    public Boolean                  female;

    @Persistent
    public Boolean                  isTemplated;

    @Persistent
    public Long                     lastUpdatedTimestamp;

    @Persistent
    public double                   latitude;

    @Persistent
    public double                   longitude;

    @Persistent
    public Boolean                  male;

    @Persistent
    public String                   mobileUrl;

    /**
     * Upper end of an inclusive age bracket in months, paired with monthStart, that
     * Channel.addRelatedArticles checks; with both at the default 0, only a child aged 0 months
     * passes.
     */
    @Persistent
    public int                      monthEnd;

    @Persistent
    public int                      monthStart;

    @Persistent
    public Boolean                  deleted;

    @Persistent
    public Long 					serverId;

    @Persistent
    public String                   thumbnailImageUrl;

    @Persistent
    public Long                     timestamp;

    @Persistent
    public String                   title;

    /**
     * channels and checklistItems start as empty lists; only checklistItems is written to a
     * Parcel, so channels is empty on an Article rebuilt from one.
     */
    @Persistent
    public ArrayList<Channel>       channels;

    @Persistent
    public ArrayList<ChecklistItem> checklistItems;

    public Article() {
        super();
        pk = 0L;
        content = "";
        contentUrl = "";
        distance = 0.0;
        featureImageUrl = "";
        female = true;
        isTemplated = false;
        lastUpdatedTimestamp = 0L;
        latitude = 0.0;
        longitude = 0.0;
        male = true;
        mobileUrl = "";
        monthEnd = 0;
        monthStart = 0;
        deleted = false;
        serverId = 0L;
        thumbnailImageUrl = "";
        timestamp = 0L;
        title = "";
        channels = new ArrayList<Channel>();
        checklistItems = new ArrayList<ChecklistItem>();
    }

    /**
     * Starts from the same defaults as the no-arg constructor, then copy() overwrites the scalar
     * fields; pk, channels and checklistItems keep their defaults, so the new Article has its own
     * empty lists rather than sharing the source's.
     */
    public Article(Article child) {
        super();
        pk = 0L;
        content = "";
        contentUrl = "";
        distance = 0.0;
        featureImageUrl = "";
        female = true;
        isTemplated = false;
        lastUpdatedTimestamp = 0L;
        latitude = 0.0;
        longitude = 0.0;
        male = true;
        mobileUrl = "";
        monthEnd = 0;
        monthStart = 0;
        deleted = false;
        serverId = 0L;
        thumbnailImageUrl = "";
        timestamp = 0L;
        title = "";
        channels = new ArrayList<Channel>();
        checklistItems = new ArrayList<ChecklistItem>();
        copy(child);
    }

    /**
     * Reached only through CREATOR; defaults are set first, then each field is read back in
     * exactly the order writeToParcel wrote it.
     */
    private Article(Parcel source) {
        super();
        pk = 0L;
        content = "";
        contentUrl = "";
        distance = 0.0;
        featureImageUrl = "";
        female = true;
        isTemplated = false;
        lastUpdatedTimestamp = 0L;
        latitude = 0.0;
        longitude = 0.0;
        male = true;
        mobileUrl = "";
        monthEnd = 0;
        monthStart = 0;
        deleted = false;
        serverId = 0L;
        thumbnailImageUrl = "";
        timestamp = 0L;
        title = "";
        channels = new ArrayList<Channel>();
        checklistItems = new ArrayList<ChecklistItem>();
        pk = source.readLong();
        id = source.readLong();
        content = source.readString();
        contentUrl = source.readString();
        distance = source.readDouble();
        featureImageUrl = source.readString();
        // Booleans travel as ints, encoded by getBoolean on the write side and decoded by
        // toBoolean here.
        female = toBoolean(source.readInt());
        isTemplated = toBoolean(source.readInt());
        lastUpdatedTimestamp = source.readLong();
        latitude = source.readDouble();
        longitude = source.readDouble();
        male = toBoolean(source.readInt());
        mobileUrl = source.readString();
        monthEnd = source.readInt();
        monthStart = source.readInt();
        deleted = toBoolean(source.readInt());
        serverId = source.readLong();
        thumbnailImageUrl = source.readString();
        timestamp = source.readLong();
        title = source.readString();
        if (channels == null) {
            channels = new ArrayList<Channel>();
        }
        // checklistItems goes through Java serialization, so every ChecklistItem in the list must
        // be serializable for the write to succeed, and the cast expects the object read back to
        // be an ArrayList.
        checklistItems = (ArrayList<ChecklistItem>) source.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getLong(pk));
        dest.writeLong(getLong(id));
        dest.writeString(content);
        dest.writeString(contentUrl);
        dest.writeDouble(getDouble(distance));
        dest.writeString(featureImageUrl);
        dest.writeInt(getBoolean(female));
        dest.writeInt(getBoolean(isTemplated));
        dest.writeLong(getLong(lastUpdatedTimestamp));
        dest.writeDouble(getDouble(latitude));
        dest.writeDouble(getDouble(longitude));
        dest.writeInt(getBoolean(male));
        dest.writeString(mobileUrl);
        dest.writeInt(monthEnd);
        dest.writeInt(monthStart);
        dest.writeInt(getBoolean(deleted));
        dest.writeLong(getLong(serverId));
        dest.writeString(thumbnailImageUrl);
        dest.writeLong(getLong(timestamp));
        dest.writeString(title);
        dest.writeSerializable(this.checklistItems);
    }

    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    /**
     * Assigns field by field, so strings and Boolean objects are shared with the source; pk,
     * channels and checklistItems are not touched.
     */
    public void copy(Article article) {
        this.id = article.id;
        this.content = article.content;
        this.contentUrl = article.contentUrl;
        this.distance = article.distance;
        this.featureImageUrl = article.featureImageUrl;
        this.female = article.female;
        this.isTemplated = article.isTemplated;
        this.lastUpdatedTimestamp = article.lastUpdatedTimestamp;
        this.latitude = article.latitude;
        this.longitude = article.longitude;
        this.male = article.male;
        this.mobileUrl = article.mobileUrl;
        this.monthEnd = article.monthEnd;
        this.monthStart = article.monthStart;
        this.deleted = article.deleted;
        this.serverId = article.serverId;
        this.thumbnailImageUrl = article.thumbnailImageUrl;
        this.timestamp = article.timestamp;
        this.title = article.title;
    }

    /**
     * Removes only the first Channel whose id compares equal to channelId, going through the
     * iterator so the list is not changed under a for-each; channelId must be non-null because
     * compareTo is called on it, and an id with no match leaves the list unchanged.
     */
    public void removeChannel(Long channelId) {
        Iterator<Channel> i = channels.iterator();
        while (i.hasNext()) {
            Channel channel = i.next();
            if (channelId.compareTo(channel.id) == 0) {
                i.remove();
                break;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
