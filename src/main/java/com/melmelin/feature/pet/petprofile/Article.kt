/*
 * Holds one article record, keyed by its Long id through Entity, and writes it to and reads it
 * from an Android Parcel by hand. writeToParcel and the nested Creator must visit the fields in
 * the same order with the same encoding, because a Parcel is read back by position and one
 * mismatch shifts every later read. CREATOR exposes the Creator where the Android framework looks
 * for it.
 */
package com.melmelin.feature.pet.petprofile

import android.os.Parcel
import android.os.Parcelable

import com.melmelin.adapters.latest.Entity

data class Article(
    val url: String,
    val timestamp: Long,
    val deleted: Boolean,
    val partnerId: String,
    val title: String,
    val subtitle: String?,
    val thumbnailImageUrl: String,
    val featureImageUrl: String,
    val contentUrl: String,
    val monthStart: Int?,
    val monthEnd: Int?,
    val lastUpdatedTimestamp: Long,
    val trackingPixelUrl: String,
    val sponsored: Boolean,
    val male: Boolean,
    val female: Boolean,
    val id: Long,
    val type: String) : Entity<Long>, Parcelable{

    override fun id(): Long  = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeLong(timestamp)
        // Booleans are written as ints, 1 for true and 0 for false; reads treat any nonzero value
        // as true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(partnerId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(featureImageUrl)
        parcel.writeString(contentUrl)
        // Each nullable int gets a presence flag first: monthStart 3 writes 1 then 3, while null
        // writes only 0, so the reader takes one or two ints.
        if (monthStart != null){
            parcel.writeInt(1)
            parcel.writeInt(monthStart)
        }else{
            parcel.writeInt(0)
        }

        if (monthEnd != null){
            parcel.writeInt(1)
            parcel.writeInt(monthEnd)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeLong(lastUpdatedTimestamp)
        parcel.writeString(trackingPixelUrl)
        parcel.writeInt(if (sponsored) 1 else 0)
        parcel.writeInt(if (male) 1 else 0)
        parcel.writeInt(if (female) 1 else 0)
        parcel.writeLong(id)
        parcel.writeString(type)
    }

    class Creator : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // Non-null String fields are read with !!, so a null in the parcel throws; only
            // subtitle is read as nullable.
            return Article(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!)
        }

        /**
         * Returns a null-filled array of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = Creator()
    }
}
