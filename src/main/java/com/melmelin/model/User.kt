/*
 * Holds a user's account profile and preferences, with Gson mapping the JSON keys "avatars" and
 * "URL" onto avatar and url. The class is passed between Android components as a Parcelable
 * through a hand-written writeToParcel and a matching secondary constructor that reads the same
 * values back in the same order. toOldModel converts it into the legacy com.melmelin.models.User.
 */
package com.melmelin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class User(
    val id: Long,
    val username: String,
    val publicUsername: String,
    val emailAddress: String,
    val firstName: String = "",
    @SerializedName("avatars")
    val avatar: Avatar? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val deleted: Boolean = false,
    val hasMemoriesAccess: Boolean = false,
    val isSubscribedUser: Boolean = false,
    val timestamp: Long = 0,
    val lastUpdatedTimestamp: Long = 0,
    val referralCode: String = "",
    val referralUrl: String = "",
    val dateStyle: DateStyle? = null,
    val emailFrequencyOnNewComment: CommPreference? = null,
    val emailFrequencyOnNewEmotion: CommPreference? = null,
    val emailWeeklySummary: Boolean = false,
    val emailOptOut: Boolean = false,
    val emailMarketingOptOut: Boolean = false,
    val measurementSystem: MeasurementSystem? = null,
    @SerializedName("URL")
    val url: String? = null,
    val campaign: String? = null

) : Parcelable {
    /**
     * Arguments bind by position to the primary constructor, so each read must follow
     * writeToParcel's order exactly; adding a field means inserting it at the same spot in both.
     * Each nullable nested object is preceded by an int flag, where 0 means null and the object's
     * payload is skipped. The !! reads throw if a null string was written for a non-null field.
     * MeasurementSystem is read through parcelize's parcelableCreator rather than a CREATOR field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Avatar.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else DateStyle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CommPreference.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CommPreference.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<MeasurementSystem>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Builds a fresh legacy object and sets its properties one by one. Nested values are assigned
     * only when non-null, so when they are absent the legacy object's own defaults stay in place.
     */
    fun toOldModel(): com.melmelin.models.User {
        val result = com.melmelin.models.User()
        result.id = id
        result.deleted = deleted
        result.setMemoriesAccess(hasMemoriesAccess)
        result.setIsSubscribedUser(isSubscribedUser)
        result.username = username
        result.publicUsername = publicUsername
        result.fullName = fullName
        result.lastName = lastName
        result.firstName = firstName
        result.timestamp = timestamp
        result.lastUpdatedTimestamp = lastUpdatedTimestamp
        result.referralCode = referralCode
        result.referralUrl = referralUrl
        result.campaign = campaign
        result.emailAddress = emailAddress
        // Each avatar size is copied only if both the avatar and that size exist; a null avatar
        // leaves all four legacy avatar fields untouched.
        avatar?.large?.let { result.avatarLarge = it }
        avatar?.medium?.let { result.avatarMedium = it }
        avatar?.original?.let { result.avatarOriginal = it }
        avatar?.small?.let { result.avatarSmall = it }
        // The legacy model keeps these preferences as strings, so each value is passed on as its
        // name string.
        dateStyle?.name?.let { result.dateStyle = it }
        emailFrequencyOnNewComment?.frequency?.name?.let {
            result.emailFrequencyOnNewComment = it
        }
        emailFrequencyOnNewEmotion?.frequency?.name?.let {
            result.emailFrequencyOnNewEmotion = it
        }
        measurementSystem?.measurement?.name?.let {
            result.measurementSystem = it
        }
        return result
    }


    /**
     * Booleans are written as 1 or 0 ints. Each nullable nested object gets a presence flag first
     * and its own payload after it only if present: a null avatar writes a single 0, and the
     * reader then skips createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(username)
        parcel.writeString(publicUsername)
        parcel.writeString(emailAddress)
        parcel.writeString(firstName)
        parcel.writeInt(if (avatar == null) 0 else 1)
        avatar?.writeToParcel(parcel, 0)
        // fullName and lastName may be null here; the constructor reads them without !!, so null
        // survives the round trip.
        parcel.writeString(fullName)
        parcel.writeString(lastName)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (hasMemoriesAccess) 1 else 0)
        parcel.writeInt(if (isSubscribedUser) 1 else 0)
        parcel.writeLong(timestamp)
        parcel.writeLong(lastUpdatedTimestamp)
        parcel.writeString(referralCode)
        parcel.writeString(referralUrl)
        parcel.writeInt(if (dateStyle == null) 0 else 1)
        dateStyle?.writeToParcel(parcel, 0)
        parcel.writeInt(if (emailFrequencyOnNewComment == null) 0 else 1)
        emailFrequencyOnNewComment?.writeToParcel(parcel, 0)
        parcel.writeInt(if (emailFrequencyOnNewEmotion == null) 0 else 1)
        emailFrequencyOnNewEmotion?.writeToParcel(parcel, 0)
        parcel.writeInt(if (emailWeeklySummary) 1 else 0)
        parcel.writeInt(if (emailOptOut) 1 else 0)
        parcel.writeInt(if (emailMarketingOptOut) 1 else 0)
        parcel.writeInt(if (measurementSystem == null) 0 else 1)
        measurementSystem?.writeToParcel(parcel, 0)
        parcel.writeString(url)
        parcel.writeString(campaign)
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            // Creates an array of the requested size filled with nulls, for callers that unparcel
            // User arrays.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
