/*
 * Carries an optional calendar flag and date to a media-picking step as a Parcelable. fromCalendar
 * uses an int presence flag followed by a 1/0 value, and date travels as a serialized LocalDate.
 * The constructor must read the fields in the order writeToParcel writes them.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class ChooseMediaParams(
    val fromCalendar: Boolean? = false,
    val date: LocalDate? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readSerializable() as LocalDate?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fromCalendar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fromCalendar) 1 else 0)
        }
        // writeSerializable accepts null, so a missing date reads back as null through the
        // nullable cast in the constructor.
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseMediaParams> {
        override fun createFromParcel(parcel: Parcel): ChooseMediaParams {
            return ChooseMediaParams(parcel)
        }

        override fun newArray(size: Int): Array<ChooseMediaParams?> {
            return arrayOfNulls(size)
        }
    }
}
