/*
 * Carries one flashback's entry id, journal id, date key, image URL and relative-time text through
 * a Bundle by implementing Parcelable by hand. writeToParcel and CREATOR.createFromParcel must
 * agree on field order: two longs, then three strings.
 */
package com.melmelin.ui

import android.os.Parcel
import android.os.Parcelable

data class FlashbackUiModel(val entryId: Long,
                            val journalId: Long,
                            val dateKey: String,
                            val imageUrl: String,
                            val timeAgo: String) : Parcelable {
    
    /**
     * This write order is the parcel layout that createFromParcel reads back, so reordering either
     * side silently swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(entryId)
        out.writeLong(journalId)
        out.writeString(dateKey)
        out.writeString(imageUrl)
        out.writeString(timeAgo)
    }
    
    override fun describeContents() = 0
    
    companion object CREATOR : Parcelable.Creator<FlashbackUiModel> {
        /**
         * Reads in the order written; the !! holds for parcels from writeToParcel, because the
         * constructor only accepts non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = FlashbackUiModel(entryId = parcel.readLong(),
                                                                         journalId = parcel.readLong(),
                                                                         dateKey = parcel.readString()!!,
                                                                         imageUrl = parcel.readString()!!,
                                                                         timeAgo = parcel.readString()!!)
        
        override fun newArray(size: Int) = arrayOfNulls<FlashbackUiModel?>(size)
    }
}
