/*
 * Holds the editable state of one media item in the add-moment flow and parcels it by hand.
 * writeToParcel writes the fields in a fixed order, with an int flag before each nullable field.
 * Creator.createFromParcel reads them back in that same order, so any field that is added or moved
 * must be changed in both methods together.
 */
package com.melmelin.feature.uploadmoment

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.domain.model.Media
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

data class AddMomentItem(
  val mediaItem: Media? = null,
  val selectionOrder: Int? = null,
  var date: LocalDate = LocalDate.now(),
  var dateChecked: DateChipState? = null,
  var caption: String = "",
  var beans: List<AddMomentBeanItem> = emptyList(),
  var privateMode: Boolean = false
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    mediaItem.let {
      parcel.writeInt(if (it == null) 0 else 1)
      it?.writeToParcel(parcel, flags)
    }
    selectionOrder.let {
      parcel.writeInt(if (it == null) 0 else 1)
      if (it != null) parcel.writeInt(it)
    }
    parcel.writeSerializable(date)
    dateChecked.let {
      parcel.writeInt(if (it == null) 0 else 1)
      // The enum is stored by its constant name; valueOf throws on read if that name matches no
      // DateChipState constant.
      if (it != null) parcel.writeString(it.name)
    }
    parcel.writeString(caption)
    // The count comes first so the reader knows how many beans to create; an empty list writes
    // only 0.
    parcel.writeInt(beans.size)
    beans.forEach { it.writeToParcel(parcel, flags) }
    // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
    parcel.writeInt(if (privateMode) 1 else 0)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<AddMomentItem> {
    override fun createFromParcel(parcel: Parcel): AddMomentItem = AddMomentItem(
      parcel.readInt().let { flag ->
        if (flag == 0) null else Media.CREATOR.createFromParcel(parcel)
      },
      parcel.readInt().let { flag ->
        if (flag == 0) null else parcel.readInt()
      },
      parcel.readSerializable() as LocalDate,
      parcel.readInt().let { flag ->
        if (flag == 0) null else DateChipState.valueOf(parcel.readString()!!)
      },
      parcel.readString()!!,
      ArrayList<AddMomentBeanItem>().apply {
        val size = parcel.readInt()
        repeat(size) { add(parcelableCreator<AddMomentBeanItem>().createFromParcel(parcel)) }
      },
      parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<AddMomentItem?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AddMomentItem> = Creator()
  }
}
