/*
 * Carries a subscription record from a network response and flattens it into an Android Parcel and
 * back. writeToParcel and Creator.createFromParcel must handle the ten fields in the same order
 * and types, with the nested product written in place.
 */
package com.melmelin.data.network.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CurrentSubscription(
    val URL: String,
    val expiryDate: Long,
    val expiryDateDisplay: String,
    val journalId: Long,
    val renewal: String,
    val startDate: Long,
    val startDateDisplay: String,
    val status: String,
    val subscriptionProduct: SubscriptionProduct,
    val subscriptionProductId: Int
) : Parcelable {
    /**
     * The order here is the wire format: each write must match a read at the same position in
     * createFromParcel, or every later field comes back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(URL)
        parcel.writeLong(expiryDate)
        parcel.writeString(expiryDateDisplay)
        parcel.writeLong(journalId)
        parcel.writeString(renewal)
        parcel.writeLong(startDate)
        parcel.writeString(startDateDisplay)
        parcel.writeString(status)
        // The product's fields go inline with no null marker or type tag, so the reader at this
        // position must be SubscriptionProduct's own creator.
        subscriptionProduct.writeToParcel(parcel, flags)
        parcel.writeInt(subscriptionProductId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CurrentSubscription> {
        override fun createFromParcel(parcel: Parcel): CurrentSubscription {
            return CurrentSubscription(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<SubscriptionProduct>().createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CurrentSubscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentSubscription> = Creator()
    }
}
