/*
 * Defines the child profile model with hand-written Parcelable support, so it can travel through
 * Android Bundles and Intents. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order. Each nullable non-string field is
 * preceded by an int presence flag: 0 means null and nothing follows, 1 means the value follows.
 * Strings rely on Parcel's own null handling. CREATOR is the entry point the framework uses to
 * rebuild instances and arrays.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.data.database.enumDatabaseTypes.GenderType

data class Child(
    val childId: Long,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val gender: GenderType?,
    val dob: String?,
    val relationship: String?,
    val bio: String?,
    val tag: String?,
    val avatars: Avatars?,
    val deleted: Boolean?,
    val childJournalId: Long?,
    val createdAt: Long?,
    val updatedAt: Long?,
) : Parcelable {
    /**
     * A Parcel carries no field names, so every read here must match writeToParcel position for
     * position; one missed or extra read shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else GenderType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Avatars.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(childId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        // Gender is stored by its enum name, and on reading, valueOf throws
        // IllegalArgumentException for any name that is not a GenderType constant.
        if (gender == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        }
        parcel.writeString(dob)
        parcel.writeString(relationship)
        parcel.writeString(bio)
        parcel.writeString(tag)
        // Avatars is written by its own writeToParcel and read back by Avatars.createFromParcel,
        // so its layout must stay consistent on both sides.
        if (avatars == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            avatars.writeToParcel(parcel,flags)
        }
        // A present Boolean takes two ints: deleted = false writes 1 then 0, while null writes
        // only 0.
        if (deleted == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (deleted) 1 else 0)
        }
        if (childJournalId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(childJournalId)
        }
        if (createdAt == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if (updatedAt == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
    }

    /**
     * The companion is named CREATOR because the Android framework looks up a field with that name
     * to unparcel Child.
     */
    companion object CREATOR : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            return Child(parcel)
        }

        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }
}
