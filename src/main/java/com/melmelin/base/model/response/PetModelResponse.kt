/*
 * Carries a pet's profile and moves it across Android Parcel boundaries by hand. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so the two must change together. CREATOR exposes Creator under the field name the
 * platform looks up.
 */
package com.melmelin.base.model.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class PetModelResponse(
    val id: Long,
    val name: String,
    val species: String,
    val breed: String?,
    val size: String?,
    val sex: String,
    val birthday: Date,
    val adoptionDate: Date?,
    val avatars: Avatars
) : Parcelable {
    class Creator : Parcelable.Creator<PetModelResponse> {
        /**
         * Name, species and sex are read with non-null assertions, so a parcel holding null in
         * those slots throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): PetModelResponse {
            return PetModelResponse(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                species = parcel.readString()!!,
                breed = parcel.readString(),
                size = parcel.readString(),
                sex = parcel.readString()!!,
                birthday = parcel.readSerializable() as Date,
                adoptionDate = parcel.readSerializable() as Date?,
                // avatars are written inline by writeToParcel, without a class name
                avatars = parcelableCreator<Avatars>().createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<PetModelResponse?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetModelResponse> = Creator()
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(species)
        parcel.writeString(breed)
        parcel.writeString(size)
        parcel.writeString(sex)
        // Both dates use Java serialization. A null adoptionDate is written as null and comes back
        // null through the Date? cast.
        parcel.writeSerializable(birthday)
        parcel.writeSerializable(adoptionDate)
        avatars.writeToParcel(parcel, 0)
    }
}
