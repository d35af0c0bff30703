// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.filter

import android.os.Parcel
import ly.img.android.pesdk.backend.model.config.AbstractAsset

abstract class FilterAsset : AbstractAsset {
    constructor(id: String) : super(id)

    constructor(parcel: Parcel) : super(parcel)

    interface FilterConfigIntensity {
        val defaultIntensityValue: Float
        val neutralStartPoint: Float
    }
}
