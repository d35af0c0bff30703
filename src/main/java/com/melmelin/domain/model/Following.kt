/*
 * Carries a followed item's id and its email frequency setting through a parcel. The id is written
 * first and then the enum's name, and CREATOR reads them back in that order.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent

data class Following(
   val id: Long,
   var emailFrequencyOnNewEvent: EmailFrequencyOnNewEvent
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(id)
      // The enum is stored by constant name, so valueOf throws when reading back a name that
      // matches no current constant.
      dest.writeString(emailFrequencyOnNewEvent.name)
   }

   companion object CREATOR: Creator<Following> {
      override fun createFromParcel(source: Parcel): Following {
         return Following(
            id = source.readLong(),
            emailFrequencyOnNewEvent = EmailFrequencyOnNewEvent.valueOf(source.readString()!!)
         )
      }
      override fun newArray(size: Int): Array<Following?> = arrayOfNulls(size)
   }
}
