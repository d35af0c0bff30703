/*
 * Holds one row of a media chooser list, either a date header or a media item with an optional
 * selection order, and turns it into a Parcel and back through CREATOR.
 */
package com.melmelin.domain.model.choosemedia

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.domain.model.Media

data class ChooseMediaItem(
    val mediaItem: Media? = null,
    var selectionOrder: Int? = null,
    val date: String? = null,
    val isHeader: Boolean = false
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. Each nullable field starts with an
     * int flag, where 0 means null, so the flag 1 followed by 3 gives selectionOrder 3.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Media.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        mediaItem?.let {
            parcel.writeInt(1)
            it.writeToParcel(this, flags)
        } ?: parcel.writeInt(0)
        selectionOrder?.let {
            parcel.writeInt(1)
            it.let(this::writeInt)
        } ?: parcel.writeInt(0)
        date.let(this::writeString)
        isHeader.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChooseMediaItem> {
            override fun createFromParcel(parcel: Parcel): ChooseMediaItem {
                return ChooseMediaItem(parcel)
            }

            override fun newArray(size: Int): Array<ChooseMediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
