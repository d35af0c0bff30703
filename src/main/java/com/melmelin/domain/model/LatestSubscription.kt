/*
 * Holds a subscription record and flattens it into an Android Parcel by hand, with CREATOR reading
 * the fields back in the same order they are written.
 */
package com.melmelin.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.melmelin.data.network.response.SubscriptionProduct

data class LatestSubscription(
  val URL: String,
  val expiryDate: Long,
  val expiryDateDisplay: String,
  val id: Long,
  val journalId: Long,
  val renewal: String,
  val startDate: Long,
  val startDateDisplay: String,
  val status: String,
  val subscriptionProduct: SubscriptionProduct,
  val subscriptionProductId: Long
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(URL)
    parcel.writeLong(expiryDate)
    parcel.writeString(expiryDateDisplay)
    parcel.writeLong(id)
    parcel.writeLong(journalId)
    parcel.writeString(renewal)
    parcel.writeLong(startDate)
    parcel.writeString(startDateDisplay)
    parcel.writeString(status)
    // Written inline, not as a tagged Parcelable, so createFromParcel reads it at this exact
    // position through the product's own creator.
    subscriptionProduct.writeToParcel(parcel, flags)
    parcel.writeLong(subscriptionProductId)
  }

  companion object CREATOR : Parcelable.Creator<LatestSubscription> {
    /**
     * Reads positionally in constructor order, matching writeToParcel; each !! throws if a string
     * slot holds null.
     */
    override fun createFromParcel(parcel: Parcel) = LatestSubscription(
        parcel.readString()!!, parcel.readLong(), parcel.readString()!!,
        parcel.readLong(), parcel.readLong(), parcel.readString()!!,
        parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
        parcelableCreator<SubscriptionProduct>().createFromParcel(parcel), parcel.readLong()
    )

    override fun newArray(size: Int) = arrayOfNulls<LatestSubscription?>(size)
  }
}
