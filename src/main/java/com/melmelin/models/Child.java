/*
 * Holds a child profile and derives from it an age in months, a birth time and gender tests, which
 * Checklist uses when filtering items. The date of birth is kept as a yyyy-MM-dd string and parsed
 * again on each call. Parse failures are logged through EventLog and fall back to an empty string
 * or zero. replaceValues extends Model's placeholder substitution with a {month} value, and
 * parcelling is hand-written with matching read and write orders.
 */
package com.melmelin.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melmelin.global.EventLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class Child extends Model implements Parcelable {

    @Persistent(appDb = "PRIMARY KEY AUTOINCREMENT", pk = true)
    public Long pk = 0L;

    @Persistent
    public String firstName;
    @Persistent
    public String lastName;
    @Persistent
    public String fullName;
    @Persistent
    public String gender;
    @Persistent
    public String dob;
    @Persistent
    public String bio;
    @Persistent
    public String avatarOriginal;
    @Persistent
    public String avatarSmall;
    @Persistent
    public String avatarMedium;
    @Persistent
    public String avatarLarge;
    @Persistent
    public long lastUpdatedTimestamp;
    @Persistent
    public long clientLastUpdatedTimestamp;
    @Persistent
    public long timestamp;
    @Persistent
    public boolean deleted;

    @Persistent
    public User user;

    public Child() {
        super();
    }


    public static final Creator<Child> CREATOR = new Creator<Child>() {
        public Child createFromParcel(Parcel source) {
            return new Child(source);
        }

        public Child[] newArray(int size) {
            return new Child[size];
        }
    };

    /**
     * Reads in writeToParcel's order; pk, deleted and user aren't carried, so an unparcelled child
     * has pk 0, deleted false and user null.
     */
    private Child(Parcel source) {
        id = source.readLong();
        firstName = source.readString();
        lastName = source.readString();
        fullName = source.readString();
        gender = source.readString();
        dob = source.readString();
        bio = source.readString();
        avatarOriginal = source.readString();
        avatarSmall = source.readString();
        avatarMedium = source.readString();
        avatarLarge = source.readString();
        timestamp = source.readLong();
        lastUpdatedTimestamp = source.readLong();
        clientLastUpdatedTimestamp = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.fullName);
        dest.writeString(this.gender);
        dest.writeString(this.dob);
        dest.writeString(this.bio);
        dest.writeString(this.avatarOriginal);
        dest.writeString(this.avatarSmall);
        dest.writeString(this.avatarMedium);
        dest.writeString(this.avatarLarge);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.lastUpdatedTimestamp);
        dest.writeLong(this.clientLastUpdatedTimestamp);
    }

    /**
     * Lets Model substitute its placeholders first, then replaces every {month} with the age in
     * months as text, or with an empty string when dob is empty or unparseable.
     */
    @Override
    public String replaceValues(String string) {
        string = super.replaceValues(string);
        if (string.contains("{month}")) {
            string = string.replace("{month}", getAgeInMonths());
        }
        return string;
    }

    /**
     * Computes the same figure as ageInMonths, but returns an empty string, not "0", when dob is
     * missing or fails to parse.
     */
    private String getAgeInMonths() {
        String ageInMonths = "";

        if (!TextUtils.isEmpty(dob)) {
            String usDateMark = dob;
            SimpleDateFormat entrySDF = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = entrySDF.parse(usDateMark);
            } catch (ParseException e) {
                EventLog.logException(e);
                return ageInMonths;
            }
            // today holds the birth date and tomorrow the current date, so the period runs from
            // birth to now.
            LocalDate today = new LocalDate(date.getTime());
            LocalDate tomorrow = new LocalDate();
            Period period = new Period(today, tomorrow, PeriodType.yearMonthDay());
            // Days are dropped: a child born two years, one month and 23 days ago gives 2 * 12 + 1
            // = 25, and a dob in the future gives a negative count.
            int months = period.getYears() * 12 + period.getMonths();
            ageInMonths = String.format("%d", months);
        }
        return ageInMonths;
    }

    public int ageInMonths() {
        int months = 0;
        if (!TextUtils.isEmpty(dob)) {
            String usDateMark = dob;
            SimpleDateFormat entrySDF = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = entrySDF.parse(usDateMark);

            } catch (ParseException e) {
                EventLog.logException(e);
                return months;
            }
            LocalDate today = new LocalDate(date.getTime());
            LocalDate tomorrow = new LocalDate();
            Period period = new Period(today, tomorrow, PeriodType.yearMonthDay());
            months = period.getYears() * 12 + period.getMonths();
        }
        return months;
    }

    /**
     * Returns the birth date as epoch milliseconds at midnight in the device's default time zone,
     * or 0 when dob is empty or unparseable.
     */
    public long getBirthDate() {
        long birthDate = 0;

        if (!TextUtils.isEmpty(dob)) {
            String usDateMark = dob;
            SimpleDateFormat entrySDF = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = entrySDF.parse(usDateMark);
                birthDate = date.getTime();

            } catch (ParseException e) {
                EventLog.logException(e);
            }
        }
        return birthDate;
    }

    /**
     * Gender matching ignores case; a value such as "other" makes isMale, isFemale and isUnsure
     * all false, while null counts only as unsure.
     */
    public boolean isMale() {
        return gender != null && gender.toUpperCase().compareTo("MALE") == 0;
    }

    public boolean isFemale() {
        return gender != null && gender.toUpperCase().compareTo("FEMALE") == 0;
    }

    public boolean isUnsure() {
        return (gender == null || gender.toUpperCase().compareTo("UNSURE") == 0);
    }

}
