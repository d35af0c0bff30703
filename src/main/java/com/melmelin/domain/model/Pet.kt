/*
 * Holds one pet's profile, with every field but id nullable, and copies it through an Android
 * Parcel. writeToParcel and the Parcel constructor must stay in step: each handles the fields in
 * the same fixed order. Every field that is not a string gets an int flag before its value, 0 for
 * null and 1 for present. toBean reduces a pet to the shared Bean shape.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.SexType

data class Pet constructor(
    val id: Long,

    val name: String?,

    val breed: String?,

    val species: PetType?,

    val adopt: String?,

    val size: PetSize?,

    val sex: SexType?,

    val deleted: Boolean?,

    val birthday: String?,

    val avatars: Avatars?,

    val petJournalId: Long?,

    val createdAt: Long?,

    val updatedAt: Long?
): Parcelable {
    /**
     * Rebuilds a Pet from a parcel through the Parcel constructor; newArray returns an array of
     * the given size holding only nulls.
     */
    companion object CREATOR : Parcelable.Creator<Pet> {
        override fun createFromParcel(parcel: Parcel): Pet {
            return Pet(parcel)
        }

        override fun newArray(size: Int): Array<Pet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. A 0 flag yields null without
     * reading a value, so a null species leaves the next read on adopt. Enum names go through
     * valueOf, which throws on a name the enum lacks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PetType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PetSize.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else SexType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Avatars.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(breed)
        if (species == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(species.name)
        }
        parcel.writeString(adopt)
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(size.name)
        }
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sex?.name)
        }
        // deleted takes two ints: true is stored as 1 then 1, false as 1 then 0, and null as a
        // single 0.
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted!!) 1 else 0)
        }
        parcel.writeString(birthday)
        if (avatars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatars?.writeToParcel(parcel, flags)
        }
        if (petJournalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(petJournalId!!)
        }
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        }
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt!!)
        }
    }
}

/**
 * Keeps only id, avatars, name and createdAt, and tags the result as a pet; the other fields are
 * dropped.
 */
fun Pet.toBean(): Bean {
    return Bean(
        id,
        avatars,
        name,
        createdAt,
        BeanType.PET
    )
}
