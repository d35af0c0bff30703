/*
 * Channel groups Checklists and related Articles under a persistent record of targeting, display
 * and sort fields, and travels as a Parcelable. The copy constructor and copy() take scalar fields
 * from another Channel, while addChecklists and addRelatedArticles fill the two lists for a given
 * Child, the latter keeping only Articles whose gender flags and month bracket fit that child.
 * getSubscription loads a ChannelSubscription from Application.appDB into mSubscription, which
 * setSubscription can also set directly. writeToParcel and the Parcel constructor must keep the
 * same field order, ending with the two lists written as arrays.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melmelin.global.Application;

import java.util.ArrayList;

public class Channel extends Model implements Parcelable {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long					pk;

    @Persistent
	public double				distance;

    @Persistent
	public String				featureImageUrl;

    @Persistent
	public Boolean				female;

    @Persistent
    public Long					lastUpdatedTimestamp;

    @Persistent
	public double				latitude;

    @Persistent
	public double				longitude;

    @Persistent
	public Boolean				male;

    @Persistent
	public Boolean				mandatory;

    @Persistent
	public int					monthEnd;

    @Persistent
	public int					monthStart;

    @Persistent
	public Boolean 				deleted;

    @Persistent
    public Boolean 				defaulted;

    @Persistent
    public Long 				sortOrder;

    @Persistent
    public String 				sponsor;

    @Persistent
    public String 				textDescription;

    @Persistent
    public String 				themeColorString;

    @Persistent
	public String 				thumbnailImageUrl;

    @Persistent
    public Long					timestamp;

    @Persistent
	public String				title;

    @Persistent
    public ArrayList<Checklist>	checklists;

    public ArrayList<Article>	relatedArticles;

    public ChannelSubscription	mSubscription;

    public int                  badgeValue;

	public Channel() {
		super();
		pk = 0L;
		distance = 0.0;
		featureImageUrl = "";
		female = true;
		lastUpdatedTimestamp = 0L;
		latitude = 0.0;
        longitude = 0.0;
		male = true;
		mandatory = false;
        monthEnd = 0;
        monthStart = 0;
        deleted = false;
        defaulted = false;
        sortOrder = 0L;
        sponsor = "";
        textDescription = "";
        themeColorString = "";
		thumbnailImageUrl = "";
        timestamp = 0L;
		title = "";
        mSubscription = null;
        badgeValue = 0;
	}

	/**
	 * copy() overwrites everything except pk, sortOrder, the two lists, mSubscription and
	 * badgeValue, which keep the defaults set above.
	 */
	public Channel(Channel source) {
		super();
		pk = 0L;
		distance = 0.0;
		featureImageUrl = "";
		female = true;
		lastUpdatedTimestamp = 0L;
        latitude = 0.0;
		longitude = 0.0;
		male = true;
		mandatory = false;
        monthEnd = 0;
        monthStart = 0;
		deleted = false;
        defaulted = false;
        sortOrder = 0L;
        sponsor = "";
        textDescription = "";
        themeColorString = "";
		thumbnailImageUrl = "";
        timestamp = 0L;
		title = "";
        mSubscription = null;
        badgeValue = 0;
		copy(source);
	}

    /**
     * Reads fields in the same order writeToParcel writes them; both lists are still null here, so
     * each is created before its array is appended.
     */
    private Channel(Parcel source) {
        super();
        pk = 0L;
        distance = 0.0;
        featureImageUrl = "";
        female = true;
        lastUpdatedTimestamp = 0L;
        latitude = 0.0;
        longitude = 0.0;
        male = true;
        mandatory = false;
        monthEnd = 0;
        monthStart = 0;
        deleted = false;
        defaulted = false;
        sortOrder = 0L;
        sponsor = "";
        textDescription = "";
        themeColorString = "";
        thumbnailImageUrl = "";
        timestamp = 0L;
        title = "";
        mSubscription = null;
        badgeValue = 0;
        pk = source.readLong();
        id = source.readLong();
        distance = source.readDouble();
        featureImageUrl = source.readString();
        female = toBoolean(source.readInt());
        lastUpdatedTimestamp = source.readLong();
        latitude = source.readDouble();
        longitude = source.readDouble();
        male = toBoolean(source.readInt());
        mandatory = toBoolean(source.readInt());
        monthEnd = source.readInt();
        monthStart = source.readInt();
        deleted = toBoolean(source.readInt());
        defaulted = toBoolean(source.readInt());
        sortOrder = source.readLong();
        sponsor = source.readString();
        textDescription = source.readString();
        themeColorString = source.readString();
        thumbnailImageUrl = source.readString();
        timestamp = source.readLong();
        title = source.readString();
        if (checklists == null) {
            checklists = new ArrayList<Checklist>();
        }
        // readArray uses the Checklist class loader so the elements can be rebuilt as Checklist
        // objects, each then cast back one by one.
        Object[] sourceChildlists = source.readArray(Checklist.class.getClassLoader());
        for (Object o : sourceChildlists) {
            checklists.add((Checklist) o);
        }
        if (relatedArticles == null) {
            relatedArticles = new ArrayList<Article>();
        }
        // Each Article is rebuilt through its own CREATOR, so Article's write and read order must
        // match as well.
        Object[] sourceArticles = source.readArray(Article.class.getClassLoader());
        for (Object o : sourceArticles) {
            relatedArticles.add((Article) o);
        }
    }

	public void copy(Channel channel) {
		this.id = channel.id;
        this.distance = channel.distance;
        this.featureImageUrl = channel.featureImageUrl;
        this.female = channel.female;
        this.lastUpdatedTimestamp = channel.lastUpdatedTimestamp;
        this.latitude = channel.latitude;
        this.longitude = channel.longitude;
        this.male = channel.male;
        this.mandatory = channel.mandatory;
        this.monthEnd = channel.monthEnd;
        this.monthStart = channel.monthStart;
        this.deleted = channel.deleted;
        this.defaulted = channel.defaulted;
        this.sponsor = channel.sponsor;
        this.textDescription = channel.textDescription;
        this.themeColorString = channel.themeColorString;
        this.thumbnailImageUrl = channel.thumbnailImageUrl;
        this.timestamp = channel.timestamp;
        this.title = channel.title;
	}

    /**
     * Writes scalars first, then the two lists; a null list is replaced on this object by an empty
     * one before writing, so parcelling also leaves both lists non-null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getLong(pk));
        dest.writeLong(getLong(id));
        dest.writeDouble(getDouble(distance));
        dest.writeString(featureImageUrl);
        dest.writeInt(getBoolean(female));
        dest.writeLong(getLong(lastUpdatedTimestamp));
        dest.writeDouble(getDouble(latitude));
        dest.writeDouble(getDouble(longitude));
        dest.writeInt(getBoolean(male));
        dest.writeInt(getBoolean(mandatory));
        dest.writeInt(monthEnd);
        dest.writeInt(monthStart);
        dest.writeInt(getBoolean(deleted));
        dest.writeInt(getBoolean(defaulted));
        dest.writeLong(getLong(sortOrder));
        dest.writeString(sponsor);
        dest.writeString(textDescription);
        dest.writeString(themeColorString);
        dest.writeString(thumbnailImageUrl);
        dest.writeLong(getLong(timestamp));
        dest.writeString(title);
        if (checklists == null) {
            checklists = new ArrayList<Checklist>();
        }
        dest.writeArray(checklists.toArray());
        if (relatedArticles == null) {
            relatedArticles = new ArrayList<Article>();
        }
        dest.writeArray(relatedArticles.toArray());
    }

    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    /**
     * Appends a copy of each Checklist in source, built with the copy constructor and then given
     * the original section's items through addChecklistItems with the same child; calling twice
     * appends the copies twice, and source must not be null because it is iterated directly.
     */
    public void addChecklists(Child child, ArrayList<Checklist> source) {
        if (this.checklists == null) {
            this.checklists = new ArrayList<Checklist>();
        }
        for (Checklist section : source) {
            Checklist entry = new Checklist(section);
            entry.addChecklistItems(child, section.checklistItems);
            this.checklists.add(entry);
        }
    }

    /**
     * Appends each Article from source whose gender and age fit the child; a null source adds
     * nothing. Example: a male child aged 6 months matches an Article with male true, monthStart 3
     * and monthEnd 12, but not one with monthEnd 5, since both ends of the bracket are inclusive.
     */
    public void addRelatedArticles(Child child, ArrayList<Article> source) {
        if (this.relatedArticles == null) {
            this.relatedArticles = new ArrayList<Article>();
        }
        if (source != null) {
            for (Article article : source) {
                int  ageInMonths     = child.ageInMonths();
                // A child for whom isUnsure is true matches any Article's gender; article.male and
                // article.female are unboxed, so they must be non-null.
                boolean goodGender     = (article.male && child.isMale()) || (article.female && child.isFemale()) || child.isUnsure();
                boolean goodAgeBracket = (ageInMonths >= article.monthStart) && (ageInMonths <= article.monthEnd);

                if (goodGender && goodAgeBracket) {
                    this.relatedArticles.add(article);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns nothing; it stores the lookup for this channel's id and childId in mSubscription,
     * replacing any earlier value.
     */
    public void getSubscription(long childId) {
        this.mSubscription = Application.appDB.getChannelSubscription(this.id, childId);
    }

    public void setSubscription(ChannelSubscription subscribed) {
        mSubscription = subscribed;
    }

}
