/*
 * Carries a user's account profile and settings, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the nested Creator reads them
 * back in that same order, so the two methods must change together. Avatars, the three nullable
 * Booleans and the two email-frequency enums are written as an int presence flag, 1 or 0, followed
 * by the value only when the flag is 1. Booleans travel as ints and enum values as their name
 * strings.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType

data class User(
    val userId: Long,
    val username: String,
    val publicUsername: String,
    val emailAddress: String,
    val firstName: String,
    val avatars: Avatars?,
    val fullName: String,
    val lastName: String,
    val deleted: Boolean?,
    val hasMemoriesAccess: Boolean?,
    val isSubscribedUser: Boolean?,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val referralCode: String?,
    val referralUrl: String?,
    val dateStyle: DateStyleType,
    val emailFrequencyOnNewComment: EmailFrequencyOnNewComment?,
    val emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotion?,
    val emailWeeklySummary: Boolean,
    val emailOptOut: Boolean,
    val emailMarketingOptOut: Boolean,
    val measurementSystem: MeasurementSystemType,
    val url: String,
    val campaign: String
): Parcelable {
    /**
     * Each read here must match the type and position of the matching write in writeToParcel,
     * because one missing or extra read shifts every value after it.
     */
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val userId = parcel.readLong()
            // The !! assumes a non-null string was written, so a null read here throws a
            // NullPointerException.
            val username = parcel.readString()!!
            val publicUsername = parcel.readString()!!
            val emailAddress = parcel.readString()!!
            val firstName = parcel.readString()!!
            // Any nonzero flag means Avatars data follows, and Avatars.CREATOR reads it from the
            // current parcel position.
            val hasAvatar = parcel.readInt() != 0
            val avatars = if (hasAvatar) Avatars.CREATOR.createFromParcel(parcel) else null
            val fullName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val hasDeletedValue = parcel.readInt() != 0
            // Three-state value: a flag of 0 gives null without reading more. For example, deleted
            // = false is written as 1 then 0, and is read back as false.
            val deleted = if (hasDeletedValue) parcel.readInt() != 0 else null
            val hasMemoriesAccessValue = parcel.readInt() != 0
            val hasMemoriesAccess = if (hasMemoriesAccessValue) parcel.readInt() != 0 else null
            val hasIsSubscribedUserValue = parcel.readInt() != 0
            val isSubscribedUser = if (hasIsSubscribedUserValue) parcel.readInt() != 0 else null
            val timestamp = parcel.readLong()
            val lastUpdatedTimestamp = parcel.readLong()
            // The referral strings have no presence flag. readString returns null here when null
            // was written.
            val referralCode = parcel.readString()
            val referralUrl = parcel.readString()
            // valueOf throws IllegalArgumentException if the stored name matches no constant, for
            // example after a constant is renamed.
            val dateStyle = DateStyleType.valueOf(parcel.readString()!!)
            val emailFrequencyOnNewCommentValue = parcel.readInt() != 0
            val emailFrequencyOnNewComment = if (emailFrequencyOnNewCommentValue) EmailFrequencyOnNewComment.valueOf(parcel.readString()!!) else null
            val emailFrequencyOnNewEmotionValue = parcel.readInt() != 0
            val emailFrequencyOnNewEmotion = if (emailFrequencyOnNewEmotionValue) EmailFrequencyOnNewEmotion.valueOf(parcel.readString()!!) else null
            // These three non-null Booleans each take a single int with no presence flag.
            val emailWeeklySummaryValue = parcel.readInt() != 0
            val emailOptOutValue = parcel.readInt() != 0
            val emailMarketingOptOutValue = parcel.readInt() != 0
            val measurementSystem = MeasurementSystemType.valueOf(parcel.readString()!!)
            val url = parcel.readString()!!
            val campaign = parcel.readString()!!
            return User(
                userId,
                username,
                publicUsername,
                emailAddress,
                firstName,
                avatars,
                fullName,
                lastName,
                deleted,
                hasMemoriesAccess,
                isSubscribedUser,
                timestamp,
                lastUpdatedTimestamp,
                referralCode,
                referralUrl,
                dateStyle,
                emailFrequencyOnNewComment,
                emailFrequencyOnNewEmotion,
                emailWeeklySummaryValue,
                emailOptOutValue,
                emailMarketingOptOutValue,
                measurementSystem,
                url,
                campaign
            )
        }

        override fun newArray(size: Int): Array<User?> {
            // The array starts all null, sized as the caller asked.
            return arrayOfNulls(size)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel contents include no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(username)
        parcel.writeString(publicUsername)
        parcel.writeString(emailAddress)
        parcel.writeString(firstName)
        if (avatars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Avatars data is written inline after the flag, matching the read through
            // Avatars.CREATOR in createFromParcel.
            avatars.writeToParcel(parcel, flags)
        }
        parcel.writeString(fullName)
        parcel.writeString(lastName)
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag and then the value, so the reader can tell null apart from false.
            parcel.writeInt(if (deleted) 1 else 0)
        }
        if (hasMemoriesAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMemoriesAccess) 1 else 0)
        }
        if (isSubscribedUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSubscribedUser) 1 else 0)
        }
        parcel.writeLong(timestamp)
        parcel.writeLong(lastUpdatedTimestamp)
        // writeString accepts null, which is why these nullable strings need no presence flag.
        parcel.writeString(referralCode)
        parcel.writeString(referralUrl)
        // The enum is stored by name, not by position, so reordering the constants keeps decoding
        // intact but renaming one breaks it.
        parcel.writeString(dateStyle.name)
        if (emailFrequencyOnNewComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(emailFrequencyOnNewComment.name)
        }
        if (emailFrequencyOnNewEmotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(emailFrequencyOnNewEmotion.name)
        }
        // Each is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (emailWeeklySummary) 1 else 0)
        parcel.writeInt(if (emailOptOut) 1 else 0)
        parcel.writeInt(if (emailMarketingOptOut) 1 else 0)
        parcel.writeString(measurementSystem.name)
        parcel.writeString(url)
        parcel.writeString(campaign)
    }
}
