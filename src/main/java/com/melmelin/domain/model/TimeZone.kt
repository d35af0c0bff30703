package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TimeZone(var label: String, var name: String) : Parcelable {

    /**
     * Flatten this object in to a Parcel.Parcel
     *
     * @param dest The Parcel.Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or &[Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order, label then name, so keep both sides in step.
        dest.writeString(label)
        dest.writeString(name)
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     *
     * @return A bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        // Only two strings are written and no file descriptors, so no flags are set.
        return 0
    }

    class Creator : Parcelable.Creator<TimeZone> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel.Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel.Parcel to read the object's data from.
         *
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): TimeZone {
            // Arguments evaluate left to right, so the first read fills label; !! throws if either
            // string reads back null.
            return TimeZone(parcel.readString()!!, parcel.readString()!!)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         *
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<TimeZone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TimeZone> = Creator()
    }
}
