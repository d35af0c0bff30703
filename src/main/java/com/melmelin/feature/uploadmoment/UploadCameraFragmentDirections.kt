/*
 * Builds the navigation action from the upload camera screen to the add-moment screen, packing
 * four arguments into a Bundle. Callers obtain it as NavDirections from the companion factory, and
 * navigation reads its actionId and arguments. ChooseMediaParams is stored as Parcelable or
 * Serializable, depending on which interface its class implements.
 */
package com.melmelin.feature.uploadmoment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.choosemedia.ChooseMediaItem
import java.io.Serializable

class UploadCameraFragmentDirections private constructor() {
  companion object {
    fun uploadCameraToAddMoment(
      shareIntentItems: Array<String>,
      chooseMediaParams: ChooseMediaParams,
      chooseMediaItems: Array<ChooseMediaItem>,
      buttonPressed: String
    ): NavDirections = UploadCameraToAddMoment(shareIntentItems, chooseMediaParams, chooseMediaItems,
        buttonPressed)
  }

  private data class UploadCameraToAddMoment(
    val shareIntentItems: Array<String>,
    val chooseMediaParams: ChooseMediaParams,
    val chooseMediaItems: Array<ChooseMediaItem>,
    val buttonPressed: String
  ) : NavDirections {
    override val actionId: Int = R.id.upload_camera_to_add_moment

    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        result.putStringArray("shareIntentItems", this.shareIntentItems)
        // The check uses the declared class, so every call takes the same branch, and Parcelable
        // wins if both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
          result.putParcelable("chooseMediaParams", this.chooseMediaParams as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
          result.putSerializable("chooseMediaParams", this.chooseMediaParams as Serializable)
        }
        else {
          // This is thrown when arguments is read, not when the action is created.
          throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The unchecked cast relies on ChooseMediaItem being Parcelable.
        result.putParcelableArray("chooseMediaItems", this.chooseMediaItems as
            Array<Parcelable>)
        result.putString("buttonPressed", this.buttonPressed)
        return result
      }
  }
}
